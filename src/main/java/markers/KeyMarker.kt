package markers

/** A cache key told apart by [id]. */
class KeyMarker(@JvmField val id: Int)
