/*
 * Runs one of the start screen's exit steps, chosen by kind, as a no-argument function. Kind 1
 * builds and returns a ConsentManager for the activity. Every other kind returns Unit after trying
 * to show an ad. If no ad was shown, it opens the main screen when the app is in the foreground,
 * or else sets pendingRefresh.
 */
package app.open

import app.ads2.ConsentManager
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.open.OpenActivity

internal class OpenActivityAction(
    private val activity: OpenActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                if (activity.tryShowAd().not()) {
                    if (BaseApplication.isAppForeground()) {
                        activity.openMainActivity()
                    } else {
                        activity.pendingRefresh = true
                    }
                }
            }

            1 -> {
                return ConsentManager(activity)
            }

            2 -> {
                // Kind 2 also waits while adPending is set; for example, tryShowAd false with
                // adPending true changes nothing.
                if (activity.tryShowAd().not() && activity.adPending.not()) {
                    if (BaseApplication.isAppForeground()) {
                        activity.openMainActivity()
                    } else {
                        activity.pendingRefresh = true
                    }
                }
            }

            else -> {
                if (activity.tryShowAd().not()) {
                    if (BaseApplication.isAppForeground()) {
                        activity.openMainActivity()
                    } else {
                        activity.pendingRefresh = true
                    }
                }
            }
        }
        return Unit
    }
}
