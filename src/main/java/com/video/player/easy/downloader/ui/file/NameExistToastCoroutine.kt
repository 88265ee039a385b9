/*
 * Shows a short "name exists" toast and swallows any error from showing it, then calls the block
 * with both refs' current elements. It returns the result of dismissing LoadingDialogHolder's
 * dialog, or null when there is none.
 */
package com.video.player.easy.downloader.ui.file

import android.widget.Toast

import com.video.player.easy.downloader.R

import kotlin.jvm.internal.Ref

fun nameExistToastCoroutine(
    block: (Any?, Any?) -> Any?,
    first: Ref.ObjectRef<*>,
    second: Ref.ObjectRef<*>
): Unit? {
    com.google.gson.internal.e_2.k().let { context ->
        try {
            Toast.makeText(context, R.string.FD_toasts_WJ_name_exist, Toast.LENGTH_SHORT).show()
        } catch (_: Throwable) {
        }
    }
    block(first.element, second.element)
    return LoadingDialogHolder.dialog?.dismiss()
}
