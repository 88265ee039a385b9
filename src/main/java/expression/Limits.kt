package expression

/** A field value read from layout JSON (a constant expression). */
class Limits(@JvmField val value: Any) {
    fun evaluate(): Any = value
}
