/*
 * Handles a tap on one of the menu dialog's actions, chosen by actionId, and every branch first
 * applies the same 500 ms debounce against the time held in clickState. Branches 0, 1 and 6 pass
 * the host activity on only while it is alive. Branches 2 and 3 flip the swPc and swNoTrace
 * switches together with their stored or tab state. Branch 4 asks to delete the bookmark held in
 * the dialog's presenter, 5 opens a bookmarks fragment, and anything else just closes the dialog.
 * Most branches dismiss with state loss allowed, so they can run after the activity saved its
 * state.
 */
package app.bookmark.menu

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.bookmark.Bookmark
import app.browser.PrefsStore
import app.dialog2.ConfirmDialog
import app.download.BookmarksFragment
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.main.MeActivity
import kotlin.jvm.internal.Ref

/**
 * Click listener for the actions of the browser menu dialog.
 */
class BookmarkMenuClickListener(
    private val clickState: Ref.LongRef,
    private val dialog: ToolsDialog,
    private val actionId: Int
) : View.OnClickListener {
    /**
     * The stored time is overwritten on every tap, even an ignored one. So taps at 0, 300 and 600
     * ms each see 300 ms elapsed, and only the first passes.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    // A destroyed or finishing activity makes the tap do nothing, and the dialog
                    // stays open.
                    dialog.activity?.let {
                        if (!it.isDestroyed && !it.isFinishing) {
                            com.google.gson.internal.e_2.t(0, it)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    dialog.activity?.let {
                        if (!it.isDestroyed && !it.isFinishing) {
                            com.google.gson.internal.e_2.t(1, it)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            2 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    // The path is chosen by the switch's current state, and the switch is then set
                    // in code, so each accepted tap inverts it.
                    if (!dialog.binding.swPc.isChecked) {
                        // A fixed user agent, wide viewport and overview mode are applied, then
                        // the page reloads to pick them up. With no current WebView, only the
                        // stored flag and the switch change.
                        TabNavigator.browserState?.webView?.let { webView ->
                            webView.settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36")
                            webView.settings.setUseWideViewPort(true)
                            webView.settings.setLoadWithOverviewMode(true)
                            webView.reload()
                        }
                        PrefsStore.put(true, "PC_MODE_SWITCH_KEY")
                        dialog.binding.swPc.isChecked = true
                    } else {
                        val userAgent = PrefsStore.getString(
                            "KEY_WEBVIEW_AGENT",
                            ""
                        )
                        // Without a stored agent the WebView falls back to its default agent.
                        TabNavigator.browserState?.webView?.let { webView ->
                            webView.settings.setUserAgentString(if (TextUtils.isEmpty(userAgent)) null else userAgent)
                            // Wide viewport and overview mode are turned off, undoing the other
                            // path.
                            webView.settings.setUseWideViewPort(false)
                            webView.settings.setLoadWithOverviewMode(false)
                            webView.reload()
                        }
                        PrefsStore.put(false, "PC_MODE_SWITCH_KEY")
                        dialog.binding.swPc.isChecked = false
                    }
                }
            }

            3 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    // moveTab receives the opposite of the current privateMode, and the switch is
                    // set to match that target.
                    if (TabNavigator.privateMode) {
                        TabNavigator.moveTab(false)
                        val message = view.context.getString(R.string.FD_toast_incognito_disabled)
                        val application: Application = com.google.gson.internal.e_2.k()
                        // Any Throwable from making or showing the toast is swallowed, so the
                        // switch update and dismiss still run.
                        try {
                            Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                        } catch (e: Throwable) {
                        }
                        dialog.binding.swNoTrace.isChecked = false
                    } else {
                        TabNavigator.moveTab(true)
                        val message = view.context.getString(R.string.FD_toast_incognito_enabled)
                        val application: Application = com.google.gson.internal.e_2.k()
                        try {
                            Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
                        } catch (e: Throwable) {
                        }
                        dialog.binding.swNoTrace.isChecked = true
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            4 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    // The Ref captures the presenter at tap time, so the confirm callback deletes
                    // that bookmark even if loadBookmark later replaces the presenter.
                    val bookmarkRef = Ref.ObjectRef<Bookmark?>()
                    bookmarkRef.element = dialog.presenter

                    if (bookmarkRef.element != null) {
                        dialog.activity?.let {
                            val confirmDialog = ConfirmDialog()
                            confirmDialog.setTitleAndDesc(
                                it.getString(R.string.FD_doc_toasts1),
                                it.getString(
                                    R.string.FD_toasts_delete_bookmark,
                                    bookmarkRef.element!!.name
                                )
                            )
                            confirmDialog.setButtonTexts(
                                it.getString(R.string.FD_doc1_cancel),
                                it.getString(R.string.FD_doc_delete3)
                            )
                            // ActionRunnable action 0 marks the bookmark deleted and updates it
                            // only when the user confirms, not on this tap.
                            confirmDialog.confirmCallback = ActionRunnable(bookmarkRef, 0)
                            confirmDialog.show(it.getSupportFragmentManager(), null)
                        }
                    } else {
                        // With no bookmark for the page, the dialog's onDismiss callback runs if
                        // it is set.
                        dialog.onDismiss?.invoke()
                    }
                    // The menu closes in both cases, after any confirm dialog has been shown on
                    // the activity.
                    dialog.dismissAllowingStateLoss()
                }
            }

            5 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    androidx.appcompat.app.b_2.v(BookmarksFragment::class.java.name).e(BookmarksFragment())
                    dialog.dismissAllowingStateLoss()
                }
            }

            6 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    dialog.activity?.let {
                        if (!it.isDestroyed && !it.isFinishing) {
                            // The menu is dismissed before the new activity starts.
                            dialog.dismissAllowingStateLoss()
                            it.startActivity(Intent(it, MeActivity::class.java))
                        }
                    }
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - clickState.element
                clickState.element = now
                if (elapsed >= 500L) {
                    // Unknown ids are still debounced, and they only close the menu.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
