/*
 * Holds one menu entry: its id and the text shown.
 */
package app.ui.common

class MenuItem(
    val id: Int,
    val text: String
)
