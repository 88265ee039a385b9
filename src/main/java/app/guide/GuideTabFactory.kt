/*
 * A zero-argument factory whose idx picks what it builds for the guide activity: a
 * BrowserController for 0, a GuideTabAdapter for 1, and the bound content view for any other
 * value.
 */
package app.guide

import app.browser2.BrowserController
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import databinding.ActivityGuideBinding as GuideTabBinding

class GuideTabFactory(private val activity: GuideTabActivity, private val idx: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (idx) {
            0 -> {
                return BrowserController(activity)
            }

            1 -> {
                return GuideTabAdapter(activity)
            }

            else -> {
                // viewBinding!! throws if the activity has no binding yet.
                return (activity.viewBinding!! as GuideTabBinding).contentView
            }
        }
    }
}
