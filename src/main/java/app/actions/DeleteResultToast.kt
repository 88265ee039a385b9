/*
 * Reports how a delete went. When a callback is given, it receives the flag held in the shared
 * BooleanRef. Otherwise a short success or failure toast is shown through the application context,
 * and any error while showing it is dropped.
 */
package app.actions

import android.app.Application
import android.widget.Toast

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication

import kotlin.jvm.internal.Ref

class DeleteResultToast(
        private val onDone: ((Boolean) -> Unit)?,
        private val success: Ref.BooleanRef
) {
    /**
     * Reads success.element when invoked rather than when constructed, so the holder can be set
     * after this object is created.
     */
    operator fun invoke() {
        if (onDone == null) {
            if (success.element) {
                val application: Application = BaseApplication.k()
                try {
                    Toast.makeText(application, R.string.FD_doc_WJ_delete_success, Toast.LENGTH_SHORT).show()
                } catch (e: Throwable) {
                    // A toast that cannot be shown is ignored
                }
            } else {
                val application: Application = BaseApplication.k()
                try {
                    Toast.makeText(application, R.string.FD_doc_WJ_delete_fail, Toast.LENGTH_SHORT).show()
                } catch (e: Throwable) {
                    // A toast that cannot be shown is ignored
                }
            }
        } else {
            onDone.invoke(success.element)
        }
    }
}
