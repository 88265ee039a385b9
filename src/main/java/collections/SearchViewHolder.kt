package collections

object SearchViewHolder {
    /** An ordered map of [pairs], as the analytics event parameters need. */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
