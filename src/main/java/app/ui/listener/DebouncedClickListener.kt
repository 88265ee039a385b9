package app.ui.listener

import android.view.View
import app.bookmark.NavigationItem
import app.screenshot.TabNavigator
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

/**
 * Home-page history card click: kind 17 opens the last history item, kind 16 the URL held in an
 * ObjectRef. Clicks less than 500 ms after the previous one are dropped.
 */
class DebouncedClickListener(val lastClickTime: Ref.LongRef, val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        lastClickTime.element = now
        if (elapsed < 500) return
        val url = when (kind) {
            17 -> (target as NavigationItem).url
            else -> (target as Ref.ObjectRef<*>).element as String?
        }
        TabNavigator.openTab(WebViewTabFragment::class.java, url)
    }
}
