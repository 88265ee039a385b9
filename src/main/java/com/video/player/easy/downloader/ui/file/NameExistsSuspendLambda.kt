/*
 * Runs after a name clash: it shows a short toast and ignores any failure in doing so. It then
 * still passes the stored name and path to the callback and dismisses the shared loading dialog if
 * one is set.
 */
package com.video.player.easy.downloader.ui.file

import android.app.Application
import android.widget.Toast
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NameExistsSuspendLambda(val callback: (Any?,Any?) -> Any?,val nameRef: Ref.ObjectRef<Any?>,val pathRef: Ref.ObjectRef<Any?>) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val application: Application = com.google.gson.internal.e_2.k()
        try {
            Toast.makeText(application, R.string.FD_toasts_WJ_name_exist, Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
        }
        callback(nameRef.element, pathRef.element)
        return LoadingDialogHolder.dialog?.dismiss()
    }
}
