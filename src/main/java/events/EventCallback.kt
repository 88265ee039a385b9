package events

import com.video.player.easy.downloader.ui.guide.GuideTabActivity

/** Kind 8: a URL the guide's browser is asked to open loads in the guide's own page, not a new tab. */
class EventCallback(val activity: GuideTabActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(url: Any?): Any? = activity.webViewModel.loadUrl(url as String?)
}
