package app.collections

/** List helpers the search screen calls (stdlib's arrayListOf over an array). */
object ListUtils2 {
    @JvmStatic
    fun <T> toArrayList(items: Array<out T>): ArrayList<T> = arrayListOf(*items)
}
