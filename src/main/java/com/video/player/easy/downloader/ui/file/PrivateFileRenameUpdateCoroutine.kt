/*
 * Applies a finished private-file rename to the list on screen. The first adapter item whose title
 * equals result and whose subtitle equals binding gets the new name and the new file's absolute
 * path. The whole list is then redrawn, a rename event is reported and the loading dialog is
 * closed.
 */
package com.video.player.easy.downloader.ui.file

import app.report.EventReporter
import java.io.File
import kotlin.jvm.internal.Ref

internal fun privateFileRenameUpdate(
    verifiedName: Ref.ObjectRef<String>,
    result: Ref.ObjectRef<String>,
    activity: PrivateFileActivity,
    binding: Ref.ObjectRef<String>,
    file: Ref.ObjectRef<File>,
) {
    // Nothing to update when the name did not change
    if (verifiedName.element == result.element) {
        return
    }
    val adapter = activity.binding.rvList.adapter as PrivateFileAdapter
    val iterator = adapter.items.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next.title == result.element && next.subtitle == binding.element) {
            next.title = verifiedName.element
            next.subtitle = file.element.absolutePath
            break
        }
    }
    adapter.notifyDataSetChanged()
    EventReporter.reportEvent("ED_PFolder_menu_rename", null)
    activity.loadingDialog?.dismiss()
}
