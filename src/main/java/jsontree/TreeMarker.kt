package jsontree

/** Marks a JSON tree node kind by [id]. */
class TreeMarker(@JvmField val id: Int)
