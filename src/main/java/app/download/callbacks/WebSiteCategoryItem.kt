package app.download.callbacks

/**
 * Mutable grouping row holding a tag, untyped items, and selection and expansion flags that start
 * false.
 */
class WebSiteCategoryItem(val tag: String) {
    val items: ArrayList<Any?> = ArrayList()

    var selected: Boolean = false

    var expanded: Boolean = false
}
