/*
 * Dispatches a two-argument callback by a type code. Codes 0 and 1 run the same steps on a
 * WebViewTabFragment: they record the current web view URL as the source for the payload path,
 * then pass the path and size to onQuotaExceeded. Any other code treats the tab as a
 * PlayerTabFragment and the payload as PlaybackSettings. Every branch casts the fragment, payload
 * and arguments, so mismatched types throw ClassCastException.
 */
package app.download.callbacks

import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.media.parse2.DownloadConfig
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.jvm.functions.Function2

class TabCallbackAction (private val tabFragment: BaseTabFragment<*>, private val payload: Serializable, private val type: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke (p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val browserHolder = (tabFragment as WebViewTabFragment)
                val path = (payload as String)
                val url = (p1 as String)
                val size = (p2 as Long)
                // With no browser state, web view or URL, no source URL is stored, but
                // onQuotaExceeded still runs.
                TabNavigator.browserState?.webView?.url?.let {
                    DownloadConfig.sourceUrls[path] = it
                }
                browserHolder.onQuotaExceeded (path, size)
            }
            1 -> {
                val browserHolder = (tabFragment as WebViewTabFragment)
                val path = (payload as String)
                val url = (p1 as String)
                val size = (p2 as Long)
                TabNavigator.browserState?.webView?.url?.let {
                    DownloadConfig.sourceUrls[path] = it
                }
                browserHolder.onQuotaExceeded (path, size)
            }
            else -> {
                val fragment = (tabFragment as PlayerTabFragment)
                val playbackSettings = (payload as PlaybackSettings)
                val bl: Boolean = p1 as Boolean
                val path: String? = p2 as String?

                if (bl && path != null) {
                    // The move is launched in AppScope.scope, so the dialog below is dismissed
                    // without waiting for it, and it is dismissed in every case.
                    AppScope.scope.launch {
                        moveFileToDb(
                            playbackSettings,
                            path,
                            path,
                            fragment
                        )
                    }
                }
                fragment.dialog?.dismiss()
            }
        }
        return Unit
    }

}
