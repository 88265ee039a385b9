/*
 * Click handler for the browser tab in which kind picks the action. Kind 0 runs the
 * download-button flow, 2 opens the tools dialog, 3, 4 and 6 start other activities, 5 opens
 * private files, and 1 and any other value call e_2 with the host activity. Clicks that arrive
 * closer together than threshold milliseconds are dropped. The gap is measured against a LongRef
 * passed in by the caller.
 */
package app.download.callbacks

import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.FileFragmentAction
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.MeActivity
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.vip.VipActivity
import app.bookmark.menu.ToolsDialog
import app.dialog2.SingleButtonDialog
import app.dialogs.NoVideoDialog
import app.screenshot.TabNavigator
import app.ui.binding.FragmentBrowserBinding
import app.util.PermissionUtils
import app.report.EventReporter
import com.google.gson.internal.e_2
import kotlin.jvm.internal.Ref

class TabClickListener(
    private val lastClick: Ref.LongRef,
    private val threshold: Long,
    private val fragment: WebViewTabFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ignore clicks that come faster than the threshold
        var now = System.currentTimeMillis()
        // Every click updates lastClick, even one that is dropped, so taps spaced under the
        // threshold keep being ignored. For example, with threshold 500 and taps at 1000, 1300 and
        // 1700 ms after a long idle, the first tap runs, 1300 is dropped (diff 300) and 1700 is
        // dropped too (diff 400).
        var diff = now - lastClick.element
        lastClick.element = now
        if (diff < threshold) return
        when (kind) {
            0 -> {
                // A non-empty blockedSite short-circuits the download flow into a one-button
                // dialog whose message names that site.
                val detectedUrl = fragment.blockedSite
                if (detectedUrl.length > 0) {
                    val activity = fragment.getActivity() ?: return
                    val dialog = SingleButtonDialog()
                    var message = activity.getString(R.string.FD_download_blacklist, detectedUrl)
                    val spannable = SpannableString(message)
                    // The site is searched for in the formatted message so that only that
                    // substring gets the style; if the translated text lacks it (index -1), the
                    // message is shown unstyled.
                    val index = spannable.indexOf(detectedUrl)
                    if (index != -1) {
                        spannable.setSpan(
                            StyleSpan(1),
                            index,
                            detectedUrl.length + index,
                            33
                        )
                    }
                    dialog.title = activity.getString(R.string.FD_doc_toasts1)
                    dialog.desc = spannable
                    dialog.confirmText = activity.getString(R.string.FD_common1_btn_gotit)
                    dialog.setDismissCallback(DialogDismissCallbacks.getInstance())
                    dialog.show(activity.getSupportFragmentManager(), "")
                    return
                }
                val downloadCount = fragment.getDownloadCount()
                // When nothing has been detected, a no-video dialog is shown instead, and its
                // dismissal runs WebViewAction kind 1.
                if (downloadCount == 0) {
                    EventReporter.reportEvent("ED_novideo_popup_show", null)
                    var dialog = NoVideoDialog()
                    dialog.setOnDismissCallback(WebViewAction(fragment, 1))
                    dialog.show(fragment.getParentFragmentManager())
                    return
                }
                var binding = fragment.binding
                // The hint is hidden before either branch below runs, even if the permission
                // request that follows is later refused.
                binding.downloadHint.setVisibility(View.GONE)
                val hostActivity = fragment.getActivity()
                // API 30 and later go straight to the detected downloads. Older versions first
                // request storage, passing FileFragmentAction kind 3 and
                // PermissionDeniedCallbacks; if the host is not a MainActivity, nothing more
                // happens.
                if (Build.VERSION.SDK_INT >= 30) {
                    WebViewTabFragment.showDetectedDownloads(fragment)
                } else {
                    var mainActivity = hostActivity as? MainActivity
                    if (mainActivity != null) {
                        val callback = FileFragmentAction(fragment, 3)
                        PermissionUtils.requestStorage(mainActivity, callback, PermissionDeniedCallbacks.getInstance())
                    }
                }
            }
            1 -> {
                val hostActivity = fragment.getActivity()
                if (hostActivity != null) {
                    e_2.u(hostActivity, 0, false)
                }
            }
            2 -> {
                // The current tab state is saved before the tools dialog opens, and the dialog's
                // dismissal runs WebViewAction kind 0.
                TabNavigator.saveCurrentState()
                var toolsDialog = ToolsDialog()
                toolsDialog.setOnDismiss(WebViewAction(fragment, 0))
                toolsDialog.show(fragment.getParentFragmentManager())
            }
            3 -> {
                // Kinds 3, 4 and 6 return silently when the fragment has no activity.
                val hostContext = fragment.getActivity() ?: return
                hostContext.startActivity(Intent(hostContext, MeActivity::class.java))
            }
            4 -> {
                val hostContext = fragment.getActivity() ?: return
                val intent = Intent(hostContext, VipActivity::class.java)
                intent.putExtra("rgWekodRbv", 0)
                hostContext.startActivity(intent)
            }
            5 -> {
                val hostActivity = fragment.getActivity()
                if (hostActivity != null) {
                    PrivateFileActivity.launch(hostActivity)
                }
            }
            6 -> {
                val hostContext = fragment.getActivity() ?: return
                hostContext.startActivity(Intent(hostContext, GuideTabActivity::class.java))
            }
            else -> {
                val hostActivity = fragment.getActivity()
                // Unlike the other kinds, this default branch also requires that the activity is
                // neither destroyed nor finishing.
                if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
                    e_2.t(1, hostActivity)
                }
            }
        }
    }
}
