package app.actions

import kotlin.jvm.internal.Ref

/**
 * Result of the rename dialog opened from a download dialog: the new name gets the old extension
 * back and replaces the name shown (kind 0 FileDownloadDialog, else DownloadOptionsDialog).
 */
class FailedState(val ext: String, val nameRef: Ref.ObjectRef<String>, val owner: Any, val kind: Int) : (String) -> Unit {
    override fun invoke(newName: String) {
        val name = if (ext.isEmpty()) newName else "$newName.$ext"
        nameRef.element = name
        if (kind == 0) FileDownloadDialog.getBinding(owner as FileDownloadDialog).tvName.setText(name)
        else (owner as DownloadOptionsDialog).binding!!.tvName.setText(name)
    }
}
