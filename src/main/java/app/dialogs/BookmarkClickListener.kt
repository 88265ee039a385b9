/*
 * Handles taps on the bookmark dialog's controls, with the branch fixed by the action code given
 * at construction. Every branch first runs the same debounce against its LongRef, storing the
 * current time before the comparison. The confirm branch validates the trimmed URL with
 * UrlUtils.isWebUrl and, on success, hands a name and URL to the dialog's onConfirm. The other
 * branches either dismiss the dialog or empty one text field, which fires that field's
 * BookmarkTextWatcher.
 */
package app.dialogs

import android.app.Application
import android.view.View
import android.widget.Toast
import app.browser.UrlUtils
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import kotlin.jvm.internal.Ref

/**
 * Click handler for [ConfirmDialogFragment]: 0 = confirm, 1 = cancel, 2 = background,
 * 3 = clear name, other = clear URL. Taps within 500 ms of the previous one are ignored.
 */
class BookmarkClickListener(private val lastClickRef: Ref.LongRef, private val dialog: ConfirmDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                // LongRef starts at 0, so the first tap passes. Taps at 1000 and 1300 ms differ by
                // 300, which is under 500, so the second is dropped. Since 1300 was already
                // stored, a tap at 1700 is dropped too.
                if ((currentTime - lastClickTime) < 500) return
                // The URL is trimmed here, so surrounding spaces are neither validated nor passed
                // on.
                var text = dialog.binding.etEditUrl.text.toString().trim()
                if (!UrlUtils.isWebUrl(text)) {
                    var application: Application = BaseApplication.k()
                    // A failure while showing the toast is swallowed. Either way an invalid URL
                    // returns before onConfirm and the dialog stays open.
                    try {
                        Toast.makeText(application, R.string.FD_invalid_address, Toast.LENGTH_SHORT).show()
                        return
                    } catch (th: Throwable) {
                        return
                    }
                }
                // An empty name falls back to the URL itself
                if (dialog.binding.etEditName.text.toString().trim().length == 0) {
                    dialog.onConfirm?.invoke(dialog, text, text)
                } else {
                    // onConfirm receives the dialog, then the trimmed name, then the trimmed URL.
                    // If no callback is set, nothing is reported, but the dismiss below still
                    // runs.
                    dialog.onConfirm?.invoke(dialog, dialog.binding.etEditName.text.toString().trim(), text)
                }
                if (dialog.dismissOnConfirm) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            1 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                // A background tap closes the dialog exactly as Cancel does, without calling
                // onConfirm.
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                // Emptying the name fires its watcher, which hides this clear icon again.
                dialog.binding.etEditName.setText("")
            }
            else -> {
                var currentTime = System.currentTimeMillis()
                var lastClickTime = lastClickRef.element
                lastClickRef.element = currentTime
                if ((currentTime - lastClickTime) < 500) return
                // Emptying the URL also disables the confirm button through the URL field's
                // watcher.
                dialog.binding.etEditUrl.setText("")
            }
        }
    }
}
