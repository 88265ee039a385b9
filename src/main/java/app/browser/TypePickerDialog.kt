package app.browser

import file.types.FileKind

/** A picker of the file kind to list; TypePickerClickListener reports the picked row to it. */
interface TypePickerDialog {
    val onTypeSelected: ((FileKind) -> Unit)?
    fun dismiss()
}
