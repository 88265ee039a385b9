/*
 * Runs a stored suspend callback, first asking the user to confirm when a saved preference flag is
 * set. When the flag is off, or g_2.c() returns true, the callback runs at once. Otherwise a
 * centered dialog is built and shown on the main thread, and callbackRef is passed on to its
 * confirm action.
 */
package app.actions

import androidx.fragment.app.d0_2
import app.ads2.AfterInitCallback
import app.browser.PrefsStore
import app.dialog2.CenterDialog
import app.report.EventReporter
import com.blankj.utilcode.util.g_2
import com.video.player.easy.downloader.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartupCheckTask(
    private val fragment: d0_2,
    private val callbackRef: Ref.ObjectRef<*>,
) {
    suspend fun execute() {
        // Defaults to false when the key was never saved, so the callback runs without a prompt.
        val t = PrefsStore.getBoolean("hHfNAicriV", false)
        if (!t || g_2.c()) {
            (callbackRef.element as (suspend () -> Unit)).invoke()
        } else {
            // Ask the user first; the dialog is built on the main thread
            withContext(Dispatchers.Main) {
                CenterDialog(fragment).apply {
                    title = fragment.getString(R.string.FD_Wifi_txt1)
                    desc = fragment.getString(R.string.FD_Wifi_txt2)
                    cancelText = fragment.getString(R.string.FD_doc1_cancel)
                    confirmText = fragment.getString(R.string.FD_doc_continue)
                    cancelCallback = AfterInitCallback(10)
                    // The stored callback is not invoked here; callbackRef is handed to the
                    // confirm action.
                    confirmCallback = WifiDialogAction(
                        1,
                        callbackRef
                    )

                    // The show event is reported just before the dialog is displayed.
                    EventReporter.reportEvent("ED_Wifi_popup_show", null)
                    show()
                }
            }
        }
    }
}
