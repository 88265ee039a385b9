/*
 * Joins two strings through a static call that Java code can use.
 */
package strings

object StringUtils {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
