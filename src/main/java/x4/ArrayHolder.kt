package x4

/** One slot of a holder array. */
class ArrayHolder(var value: Any?)
