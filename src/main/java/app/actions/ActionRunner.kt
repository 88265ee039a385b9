package app.actions

import android.content.Intent
import android.webkit.WebView
import app.bookmark.menu.SslErrorDialog
import app.browser2.SslAllowList
import app.browser2.VideoWebViewClient
import app.dialogs.CaptureClickListener
import app.tab.SwitchTabActivity
import com.video.player.easy.downloader.ui.main.MainActivity
import androidx.fragment.app.FragmentActivity
import app.ads2.AdManager
import app.browser.AppScope
import app.detect.dialog.DetectDialog
import app.detect.dialog.loadItems
import app.dialog2.LoadingDialog
import app.download.callbacks.PlaylistAdapter
import app.media.FileData
import com.video.player.easy.downloader.ui.file.MediaFileAllActivity
import com.video.player.easy.downloader.ui.file.deleteSelectedFiles
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import kotlinx.coroutines.launch
import java.io.File

/**
 * The app's deferred actions, picked by [kind]: 1 resolves the detected videos once the disclaimer
 * is accepted; 2 deletes the device list's files once the user confirms; 3 shows the download
 * insert ad and then the guide's download dialog for a resolved link; 4 opens the tab switcher once
 * the current tab's screenshot is saved; 5 closes the Player tab's "moving" dialog and drops the
 * file moved into the vault from its list; 8 and 9 answer the SSL warning (go back / continue).
 */
class ActionRunner(private val kind: Int, private val owner: Any, private val arg: Any?) : () -> Unit {
    companion object {
        /** Pages shown since the browser home was last shown. */
        @JvmField var webPageCount = 0
        @JvmField var isAdShowing = false
    }

    override fun invoke() {
        when (kind) {
            1 -> AppScope.launch { loadItems(owner as DetectDialog, arg as FragmentActivity) }
            2 -> {
                val activity = owner as MediaFileAllActivity
                @Suppress("UNCHECKED_CAST") val files = arg as ArrayList<FileData>
                LoadingDialog(activity).also { activity.progressDialog = it }.show()
                AppScope.launch {
                    files.forEach { File(it.path).delete() }
                    deleteSelectedFiles(files, mutableListOf(), activity)
                }
            }
            3 -> {
                val activity = owner as GuideTabActivity
                // The ad's close event opens the dialog for actionUrl while isLoading is set.
                activity.actionUrl = arg as String
                activity.isLoading = true
                if (!AdManager.showInterstitial(activity, "FD_Ad_Download_Insert")) {
                    activity.isLoading = false
                    activity.showDownloadDialog(activity.actionUrl)
                }
            }
            5 -> {
                val fragment = owner as PlayerTabFragment
                fragment.loadingDialog?.dismiss()
                val adapter = PlayerTabFragment.bindingOf(fragment).vp.adapter as PlaylistAdapter
                adapter.groups.forEach { it.items.remove(arg) }
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val activity = owner as MainActivity
                (arg as CaptureClickListener).busy = false
                activity.startActivity(Intent(activity, SwitchTabActivity::class.java))
            }
            8 -> {
                val client = owner as VideoWebViewClient
                client.pendingHandlers.forEach { it.cancel() }
                client.pendingHandlers.clear()
                client.sslDialog = null
                (arg as WebView).stopLoading()
            }
            9 -> {
                val client = owner as VideoWebViewClient
                client.pendingHandlers.forEach { it.proceed() }
                client.pendingHandlers.clear()
                SslAllowList.allow((arg as SslErrorDialog).host)
                (arg as SslErrorDialog).dismissAllowingStateLoss()
                client.sslDialog = null
            }
        }
    }
}
