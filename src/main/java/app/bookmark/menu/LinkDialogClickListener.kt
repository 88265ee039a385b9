/*
 * Carries out one LinkDialog row, chosen by the action index it was built with, and closes the
 * dialog after the action. Each branch first runs the same debounce on the clickTime holder and
 * only then does its work. The actions are: add a tab for url, switch TabNavigator to private mode
 * and add a tab, pass url or title to d_2.C, share url through a chooser, or run the dialog's
 * onAction.
 */
package app.bookmark.menu

import android.content.Intent
import android.view.View
import app.screenshot.TabNavigator
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Ref

// Picks the menu action by index; a click within 500 ms of the previous one is ignored.
class LinkDialogClickListener(
    val clickTime: Ref.LongRef,
    val dialog: LinkDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The stored time is updated on every click, including ignored ones, so the gap is
                // measured from the last tap. For example, a first tap at time t sees element 0,
                // so delta is t and the tap runs. Taps at t+300 and t+600 each see a 300 ms gap
                // and are ignored. A tap at t+1200 sees a 600 ms gap and runs.
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    // The tab is added at TabNavigator.currentIndex, and a null url is passed
                    // through as it is.
                    TabNavigator.addWebTab(TabNavigator.currentIndex, dialog.url)
                    dialog.dismissAllowingStateLoss()
                }

            }

            1 -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    // If private mode is already on, the tab goes at index 0. Otherwise the saved
                    // index is used, with -1 mapped to 0, and private mode is switched on before
                    // the tab is added.
                    var savedIndex = 0
                    if (!TabNavigator.privateMode) {
                        savedIndex = TabNavigator.getSavedIndex()
                        if (savedIndex == -1) {
                            savedIndex = 0
                        }
                        TabNavigator.privateMode = true
                    }
                    TabNavigator.addWebTab(savedIndex, dialog.url)
                    dialog.dismissAllowingStateLoss()
                }

            }

            2 -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    dialog.url?.let {
                        d_2.C(it)
                    }
                    dialog.dismissAllowingStateLoss()
                }

            }

            3 -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    LinkDialog.SHARE_MODE_DEFAULT
                    // A null context skips the share, but the dialog is still dismissed.
                    val context = dialog.getContext()
                    if (context != null) {
                        // EXTRA_TEXT carries url, which may be null. The chooser titled "share"
                        // wraps the send intent so the user picks the target app.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, dialog.url)
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        val shareIntent: Intent = Intent.createChooser(sendIntent, "share")
                        context.startActivity(shareIntent)
                    }
                    dialog.dismissAllowingStateLoss()
                }

            }

            4 -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    // A null title skips the call, and the dialog still closes.
                    dialog.title?.let {
                        d_2.C(it)
                    }
                    dialog.dismissAllowingStateLoss()
                }

            }

            else -> {
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - clickTime.element
                clickTime.element = currentTime
                if (delta >= 500L) {
                    dialog.onAction?.invoke()
                    dialog.dismissAllowingStateLoss()
                }

            }
        }
    }
}
