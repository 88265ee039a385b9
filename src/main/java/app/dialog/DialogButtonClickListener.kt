/*
 * Handles the two buttons of the storage-permission dialog. Mode 0 confirms and any other mode
 * defers. Both paths ignore a tap that comes within 500 ms of the previous one, dismiss the
 * dialog, and then act on the dialog's pending callbacks.
 */
package app.dialog

import android.view.View
import app.util2.Tracker
import app.browser.DelayedResetCoroutine
import app.coroutines.CoroutineScopes
import com.video.player.easy.downloader.app.BaseApplication
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DialogButtonClickListener(val lastClick : Ref.LongRef, val dialog: ReqStoragePermissionDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            mode == 0 -> {
                // The time is stored before the check, so rapid tapping keeps getting ignored.
                // With taps at 0, 300 and 700 ms, only the first runs: the other two are 300 and
                // 400 ms after the previous tap.
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return
                dialog.dismissAllowingStateLoss()
                dialog.pending?.run {
                    Tracker.track(trackCategory, trackName)
                    onConfirm()
                    BaseApplication.storagePermissionRequested = true
                    CoroutineScopes.getMainScope().launch {
                        DelayedResetCoroutine()
                    }
                }

            }

            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClick.element
                lastClick.element = now
                if (elapsed < 500) return

                dialog.dismissAllowingStateLoss()
                dialog.pending?.run {
                    // The dialog's onCancel also uses Tracker.dismissCount. So onLater runs only
                    // for the first deferral by either route, and later deferrals only raise the
                    // count.
                    if (Tracker.dismissCount == 0) {
                        onLater()
                    }
                    Tracker.dismissCount++
                }

            }
        }

    }
}
