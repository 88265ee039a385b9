package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.browser2.WebViewHolder

/**
 * The app's main-thread handlers; [kind] picks the owner. 7: a WebViewHolder receiving
 * WebView.requestFocusNodeHref replies (what 0 a link, what 1 an image inside a link whose
 * address rides in obj) and opening the page's long-press menu for them.
 */
class f_2(private val owner: Any, looper: Looper, private val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (kind != 7) return
        val callbacks = (owner as WebViewHolder).uiController ?: return
        val url = msg.data.getString("url") ?: ""
        val title = msg.data.getString("title") ?: ""
        if (msg.what == 0) {
            callbacks.onDownloadStart(2, url, title, url)
        } else {
            callbacks.onDownloadStart(3, (msg.obj as? String) ?: msg.data.getString("src") ?: "", title, url)
        }
    }
}
