package support

/** Two values kept together (an animator with its state specs; an empty template holder). */
class Holder @JvmOverloads constructor(@JvmField val first: Any? = null, @JvmField val second: Any? = null)
