/*
 * Holds one shared empty byte array, exposed to Java as a static field.
 */
package media

object MediaUtil {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)
}
