package support

/** A pair of ints, held as given. */
class IntRange2(@JvmField val first: Int, @JvmField val second: Int)
