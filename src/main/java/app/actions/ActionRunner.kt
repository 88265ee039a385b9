package app.actions

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.bookmark.menu.SslErrorDialog
import app.browser2.SslAllowList
import app.browser2.VideoWebViewClient
import app.dialogs.CaptureClickListener
import app.tab.SwitchTabActivity
import com.video.player.easy.downloader.ui.main.MainActivity

/**
 * The app's deferred actions, picked by [kind]: 4 opens the tab switcher once the current tab's
 * screenshot is saved; 8 and 9 answer the SSL warning (go back / continue to the page).
 */
class ActionRunner(private val kind: Int, private val owner: Any, private val arg: Any?) : () -> Unit {
    companion object {
        /** Pages shown since the browser home was last shown. */
        @JvmField var webPageCount = 0
        @JvmField var isAdShowing = false
    }

    override fun invoke() {
        when (kind) {
            4 -> {
                val activity = owner as MainActivity
                (arg as CaptureClickListener).busy = false
                activity.startActivity(Intent(activity, SwitchTabActivity::class.java))
            }
            8 -> {
                val client = owner as VideoWebViewClient
                client.pendingHandlers.forEach { it.cancel() }
                client.pendingHandlers.clear()
                client.sslDialog = null
                (arg as WebView).stopLoading()
            }
            9 -> {
                val client = owner as VideoWebViewClient
                client.pendingHandlers.forEach { it.proceed() }
                client.pendingHandlers.clear()
                SslAllowList.allow(Uri.parse(client.currentUrl ?: "").host)
                (arg as SslErrorDialog).dismissAllowingStateLoss()
                client.sslDialog = null
            }
        }
    }
}
