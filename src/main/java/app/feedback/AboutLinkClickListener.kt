/*
 * Handles taps on the about screen's legal links: each click picks one of two fixed pages by the
 * stored type and passes the activity, that address and false to BrowserLauncher.openUrl.
 */
package app.feedback

import android.view.View
import com.video.player.easy.downloader.ui.about.AboutActivity
import com.video.player.easy.downloader.ui.file.BrowserLauncher

// Opens the privacy policy (type 0) or the terms of service (any other type)
internal class AboutLinkClickListener(
    private val activity: AboutActivity,
    label: String,
    type: Int,
) : View.OnClickListener {
    private val label: String
    private val type: Int

    init {
        this.label = label
        this.type = type
    }

    override fun onClick(v: View) {
        // Only 0 is matched, so any other value, negative ones included, opens the terms page.
        when (type) {
            0 -> {
                BrowserLauncher.openUrl(
                    activity,
                    "https://docs.example/privacy-policy.html",
                    false
                )
            }

            else -> {
                BrowserLauncher.openUrl(
                    activity,
                    "https://docs.example/terms-service.html",
                    false
                )
            }
        }
    }
}
