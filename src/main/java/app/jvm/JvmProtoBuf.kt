package app.jvm

/** The JVM extensions of serialized metadata. */
object JvmProtoBuf {
    /** Marks a type that is used raw (a Java generic type without arguments). */
    @JvmField
    val isRaw = Any()
}
