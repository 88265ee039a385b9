/*
 * Renders the text as-is for kind 1, or in angle brackets for kind 2.
 */
package app.text

class NamedToken(var text: String, val kind: Int) {
    override fun toString(): String {
        return when (kind) {
            1 -> text
            2 -> "<$text>"
            else -> super.toString()
        }
    }
}
