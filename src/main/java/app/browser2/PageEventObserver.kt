/*
 * Handles several page events through one Observer type, with kind choosing how the value is cast
 * and handled. A clipboard event reads the first primary-clip item and may ask the owner to check
 * the clipboard. A PARSE_URL source holder shows the owner's page. A UrlTitle whose registrable
 * domain matches the WebView's current URL completes the session helper when the saved download
 * list is non-empty. The value must match its kind, or the cast throws ClassCastException.
 */
package app.browser2

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Observer
import com.video.player.easy.downloader.ui.base.BaseActivity
import app.browser.UrlUtils
import app.media.parse2.DownloadConfig
import app.download.ClipboardEvent
import app.download.DownloadRequest2
import app.download.SourceHolder
import app.download.UrlTitle
import com.google.gson.Gson
import com.video.player.easy.downloader.app.BaseApplication

class PageEventObserver(
    val owner: BrowserController,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ClipboardEvent
                val ctx = BaseApplication.m()
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Text stays null when there is no primary clip, the clip is null, or it has no
                // items.
                val text: CharSequence? = if (cm.hasPrimaryClip()) {
                    val clip = cm.primaryClip
                    if (clip != null && clip.itemCount > 0) {
                        clip.getItemAt(0).text.takeIf { it != null }
                    } else {
                        null
                    }
                } else {
                    null
                }
                text.toString()
                // The activity's skipClipboardCheck flag suppresses the owner's clipboard check
                // for this event.
                if (!(owner.activity as BaseActivity<*>).skipClipboardCheck) {
                    owner.checkClipboard("downloadurlparser-init")
                }
            }
            1 -> {
                val request = value as DownloadRequest2
                if (request.downloadFrom == DownloadSource.PARSE_URL &&
                    !owner.activity.isFinishing
                ) {
                    owner.activity.isDestroyed
                }
            }
            2 -> {
                val event = value as SourceHolder
                // Showing the page is skipped while the activity is finishing or destroyed, so no
                // view is shown on a dead window.
                if (event.downloadFrom == DownloadSource.PARSE_URL &&
                    !owner.activity.isFinishing &&
                    !owner.activity.isDestroyed
                ) {
                    // Reading pageLazy.value creates the page on first use, so the first
                    // qualifying event also constructs it.
                    owner.pageLazy.value.show()
                }
            }
            3 -> {
                val urlTitle = value as UrlTitle
                val wv = owner.webViewLazy.value.webView

                val prevUrl = wv?.url
                // The comparison needs both the event's URL and the WebView's current URL; if
                // either is empty, nothing is completed.
                if (urlTitle.url.isNotEmpty() && !prevUrl.isNullOrEmpty()) {
                    val registrableOld = UrlUtils.getRegistrableDomain(urlTitle.url)
                    val registrableNew = UrlUtils.getRegistrableDomain(prevUrl)
                    if (registrableOld == registrableNew) {
                        val list = DownloadConfig.loadList(null)
                        val before = list.size
                        Gson().toJson(list)
                        // The session helper completes only when the loaded list holds at least
                        // one entry.
                        if (before > 0) {
                            owner.sessionHelper?.complete(Unit)
                        }
                    }
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
