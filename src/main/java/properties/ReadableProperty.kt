package properties

/** Reads a property's value from a receiver. */
interface PropertyGetter

/** A property whose value can be read from a receiver. */
interface ReadableProperty {
    val getter: PropertyGetter
    val setter: PropertyGetter

    fun invoke(receiver: Any?): Any?
}
