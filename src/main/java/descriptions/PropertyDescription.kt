package descriptions

/** A property as declared: its name and JVM signature. */
interface PropertyDescription {
    val name: String
    val signature: String
}
