package app.jvm

object JvmDescriptors {
    /** The JVM type descriptor of a class: "a/b/C" gives "La/b/C;". */
    fun fromClassName(internalName: String) = "L${internalName.replace('.', '$')};"
}
