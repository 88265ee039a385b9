package threads

/** Per-thread values: keys holds thread ids in ascending order, values the value of each. */
class ThreadIdMap(@JvmField val size: Int, @JvmField val keys: LongArray, @JvmField val values: Array<Any?>)
