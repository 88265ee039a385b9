/*
 * Handles the guide screen's clicks, with idx choosing what the clicked view does. Every branch
 * first applies the same debounce: it measures the time since the click stored in ts, stores the
 * new time, and drops the click if the gap is under time. Because ts is a Ref.LongRef, listeners
 * built over the same instance share one debounce clock. Branch 0 shows either a no-video dialog
 * or the detector result, branch 1 goes back, and the other branches report a share or copy event
 * before calling d_2.n.
 */
package app.guide

import android.os.Build
import android.view.View
import app.dialogs.NoVideoDialog
import app.report.EventReporter as Reporter
import app.browser2.BrowserController
import com.google.gson.internal.d_2
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlin.jvm.internal.Ref
import lists.ListUtils
import app.util2.Tracker

class GuideTabClickListener(private val ts: Ref.LongRef,
    private val time: Long,
                            private val activity: GuideTabActivity,
                            private val idx: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (idx) {
            0 -> {
                val n = System.currentTimeMillis()
                var ok = n - ts.element
                // every click restarts the interval, accepted or not
                ts.element = n
                // Example: with time 500 and the last click at 1000, a click at 1300 gives 300 and
                // is dropped; a click at 1900 then gives 600 and proceeds.
                if (ok < time)
                    return
                // With no downloads counted on the activity, the user gets the no-video dialog and
                // an analytics event instead of the detector result.
                if (activity.downloadCount == 0) {
                    Reporter.reportEvent("ED_novideo_popup_show", null)
                    val f = NoVideoDialog()
                    f.show(activity.supportFragmentManager)
                } else {
                    // The platform tabs are hidden before the detector result appears, on both API
                    // paths.
                    activity.binding.platformTabs.visibility = View.GONE
                    // From Android 11 (API 30) the result is shown directly; older versions go
                    // through Tracker.request, with showDetectorResult as the first callback and a
                    // no-op as the second.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        GuideTabActivity.showDetectorResult(activity)
                    } else {
                        Tracker.request(activity, { GuideTabActivity.showDetectorResult(activity) }, { Unit })
                    }
                }
            }

            1 -> {
                val n = System.currentTimeMillis()
                val ok = n - ts.element
                ts.element = n
                if (ok < time) return
                activity.onBackPressed()
            }

            2 -> {
                val n = System.currentTimeMillis()
                val ok = n - ts.element
                ts.element = n
                if (ok < time) return

                val url = ListUtils.first(BrowserController.urls) as String
                Reporter.reportEvent("ED_How_to_social_media_share", null)
                d_2.n(activity, null, 0)
            }

            else -> {
                val n = System.currentTimeMillis()
                val ok = n - ts.element
                ts.element = n
                if (ok < time) return

                val url = ListUtils.first(BrowserController.urls) as String
                Reporter.reportEvent("ED_How_to_social_media_copy", null)
                // Differs from branch 2 only in the event name and the final 1 instead of 0.
                d_2.n(activity, null, 1)
            }
        }
    }
}
