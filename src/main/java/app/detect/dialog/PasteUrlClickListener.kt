/*
 * Handles clicks on the paste-url screen, with one listener class serving five actions picked by
 * clickType: 0 goes back, 1 launches the source site's app, 2 pastes the clipboard into the url
 * field, 3 opens the typed url in a browser tab and closes the screen, and any other value only
 * reports an event. Every action shares the same debounce, and listeners built with the same
 * LongRef share one timer. Events are reported only when DownloadPasteUrlActivity.pasteSource
 * returns non-null.
 */
package app.detect.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.report.EventReporter
import app.ui.binding.ActivityPasteUrlBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadPasteUrlActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import app.screenshot.TabNavigator
import kotlin.jvm.internal.Ref

class PasteUrlClickListener(
    private val clickTimer: Ref.LongRef,
    private val activity: DownloadPasteUrlActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // The time is stored even for a rejected click. If the last tap came at 1000 ms,
                // taps at 1300 and 1700 ms are both rejected, with gaps of 300 and 400, because
                // each rejected tap still moves the timer.
                val clickTimer2 = System.currentTimeMillis()
                val clickTimer1 =
                    clickTimer2 - clickTimer.element
                clickTimer.element = clickTimer2
                if (clickTimer1 >= 500L) {
                    activity.onBackPressed()

                }
            }

            1 -> {
                val clickTimer2 = System.currentTimeMillis()
                val clickTimer1 =
                    clickTimer2 - clickTimer.element
                clickTimer.element = clickTimer2
                if (clickTimer1 >= 500L) {
                    // Maps the site name to an Android package; an unlisted name yields null, and
                    // then the click does nothing.
                    val sourceApp = when (activity.sourceSite()) {
                        "Facebook" -> "com.facebook.katana"
                        "Instagram" -> "com.instagram.android"
                        "TikTok" -> "com.zhiliaoapp.musically"
                        "X" -> "com.twitter.android"
                        "Pinterest" -> "com.pinterest"
                        "Vimeo" -> "com.vimeo.android.videoapp"
                        else -> null
                    }
                    sourceApp?.let {
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // entry, for example when the app is not installed, and that null takes
                        // the run branch.
                        activity.packageManager.getLaunchIntentForPackage(it)
                            ?.let { intent ->
                                activity.startActivity(intent)
                            } ?: run {
                            // Passes the FD_shortcut_not_installed text, formatted with the site
                            // name, and 0 to w_2.a.
                            com.blankj.utilcode.util.w_2.a(
                                activity.getString(
                                    R.string.FD_shortcut_not_installed,
                                    activity.sourceSite()
                                ),
                                0
                            )
                        }
                    }
                }
            }

            2 -> {
                val clickTimer2 = System.currentTimeMillis()
                val clickTimer1 =
                    clickTimer2 - clickTimer.element
                clickTimer.element = clickTimer2
                if (clickTimer1 >= 500L) {
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let { manager ->
                        if (manager.hasPrimaryClip()) {
                            val clipData = manager.primaryClip
                            // A null clip counts as zero items. Only the first item's text is
                            // pasted, and a null text leaves the field unchanged.
                            if (clipData?.itemCount ?: 0 > 0) {
                                clipData?.getItemAt(0)?.text?.let { copy ->
                                    (activity.binding as ActivityPasteUrlBinding).etUrl.setText(copy)
                                }
                            }
                        }
                    }


                    DownloadPasteUrlActivity.pasteSource(activity)?.let { source ->
                        EventReporter.reportEventWithArg(
                            "ED_Shortcut_default_paste",
                            source
                        )
                    }

                }
            }

            3 -> {
                val clickTimer2 = System.currentTimeMillis()
                val clickTimer1 =
                    clickTimer2 - clickTimer.element
                clickTimer.element = clickTimer2
                if (clickTimer1 >= 500L) {
                    (activity.binding as ActivityPasteUrlBinding).etUrl.text.toString().let { url ->
                        TabNavigator.getCurrentFragment().let { fragment ->
                            if (fragment !is WebViewTabFragment) {
                                TabNavigator.openTab(
                                    WebViewTabFragment::class.java,
                                    url
                                )
                            } else {
                                TabNavigator.addWebTab(0, url)

                            }
                        }
                        DownloadPasteUrlActivity.pasteSource(activity)?.let { source ->
                            EventReporter.reportEventWithArg(
                                "ED_Shortcut_default_download",
                                source
                            )
                        }
                        // The screen closes after the tab request and the report, whether or not
                        // the url is empty.
                        activity.finish()
                    }
                }

            }

            else -> {
                val clickTimer2 = System.currentTimeMillis()
                val clickTimer1 =
                    clickTimer2 - clickTimer.element
                clickTimer.element = clickTimer2
                if (clickTimer1 >= 500L) {

                    // The default branch changes nothing on screen and only reports.
                    DownloadPasteUrlActivity.pasteSource(activity)?.let { source ->
                        EventReporter.reportEventWithArg(

                            "ED_Shortcut_default_url",
                            source
                        )
                    }


                }
            }
        }
    }

}
