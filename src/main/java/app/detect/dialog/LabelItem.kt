/*
 * Pairs a label text, exposed as a CharSequence, with an icon resource ID.
 */
package app.detect.dialog

class LabelItem(text: String, val iconRes: Int) {
    val label: CharSequence = text
}
