/*
 * Handles the welcome screen's clicks, chosen by kind. Kind 0 opens the privacy policy page, kind
 * 1 opens the terms page, and any other kind accepts the welcome. Every branch debounces through
 * the LongRef, which holds the time of the last tap.
 */
package app.open

import android.view.View
import com.video.player.easy.downloader.ui.file.BrowserLauncher as FileSizeFormatter
import com.video.player.easy.downloader.ui.open.OpenActivity
import app.browser.PrefsStore
import app.report.EventReporter
import kotlin.jvm.internal.Ref

class OpenClickListener(
    private val lastClickRef: Ref.LongRef,
    private val activity: OpenActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                // The time is stored even when a tap is dropped, so a burst keeps being ignored
                // until two taps are 500 ms apart. For example, taps 400 ms apart after an opening
                // tap all do nothing.
                val elapsed = now - lastClickRef.element
                lastClickRef.element = now
                if (elapsed >= 500L) {
                    FileSizeFormatter.openUrl(
                        activity,
                        "https://app-site.example/privacy-policy.html",
                        false
                    )
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickRef.element
                lastClickRef.element = now
                if (elapsed >= 500L) {
                    FileSizeFormatter.openUrl(
                        activity,
                        "https://app-site.example/terms-service.html",
                        false
                    )
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickRef.element
                lastClickRef.element = now
                if (elapsed >= 500L) {
                    // Accepting reports an event and stores a flag. It then hides the three
                    // welcome views and shows the loading view fully opaque before loading starts.
                    EventReporter.reportEvent("Start_page_show_welcome_agree", null)
                    PrefsStore.putValue(true, "fbzpxqjVLM")
                    activity.binding.welcomeHeader?.setVisibility(View.GONE)
                    (activity.viewBinding!!).welcomeBody?.setVisibility(View.GONE)
                    (activity.viewBinding!!).welcomeFooter?.setVisibility(View.GONE)
                    (activity.viewBinding!!).loadingView?.setVisibility(View.VISIBLE)
                    (activity.viewBinding!!).loadingView.setAlpha(1.0f)
                    activity.startLoading()
                }
            }
        }
    }
}
