/*
 * Routes LiveData changes to UI updates for one of several screens. target is cast by the numeric
 * type given at construction, and each branch refreshes that screen. Most branches that touch
 * views first check that the hosting activity is neither destroyed nor finishing, and the
 * coroutine branches run inside the target's lifecycleScope.
 */
package app.actions

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.bookmark.BookmarkFragment
import com.video.player.easy.downloader.ui.file.PrivateFileActivity
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.open.OpenActivity
import app.ads2.AdManager
import app.bookmark.menu.AddToDownloadDialog
import app.bookmark.menu.DownloadCompleteDialog
import ui.dialog.BaseActivity2
import ui.dialog.BaseBindingDialog
import ui.dialog.BaseDialogFragment
import ui.dialog.activityScope
import ui.dialog.dialogScope
import app.download.IconLink
import app.download.LocalDownload
import app.download.DownloadRequest2
import app.ui.binding.DownloadSuccessDialogBinding
import kotlinx.coroutines.launch

/**
 * type must match target's class (0 FileDownloadDialog … 9 DownloadCompleteDialog, anything else
 * OpenActivity); a mismatch throws ClassCastException in onChanged.
 */
class LifecycleCallback(
    val target: Any,
    val type: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> (target as FileDownloadDialog).run {
                val event = value as IconLink
                val activity = activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    // Only events for this dialog's url trigger a refresh, so other downloads'
                    // icon updates are ignored.
                    if (event.url == url) {
                        refreshFileName()
                    }
                }
            }
            1 -> (target as DownloadOptionsDialog).run {
                val event = value as IconLink
                val activity = activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    // Here the event url is compared with the dialog's fileName field, not a url.
                    if (event.url == fileName) {
                        updateFileNameView()
                    }
                }
            }
            2 -> (target as BaseBindingDialog<*>).run {
                // Launched in the target's lifecycleScope, so the work is cancelled with the
                // dialog's lifecycle.
                lifecycleScope.launch {
                    dialogScope()
                }
            }
            3 -> (target as BaseActivity2<*>).run {
                lifecycleScope.launch {
                    activityScope()
                }
            }
            4 -> (target as BaseDialogFragment<*>).run {
                lifecycleScope.launch {
                    dialogScope()
                }
            }
            5 -> (target as BookmarkFragment).run {
                BookmarkLoader.refreshList(requireContext(), path)
            }
            6 -> (target as PrivateFileActivity).run {
                fileViewModel().refresh()
            }
            7 -> (target as PlayerTabFragment).run {
                val activity = activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    // Each item is unchecked and unselected, then the whole list is rebound,
                    // leaving selection mode fully cleared.
                    for (item in (binding.recyclerView.adapter as PlayerTabFragment.PlayerTabAdapter).items) {
                        item.isChecked = false
                        item.isSelected = false
                    }
                    (binding.recyclerView.adapter as PlayerTabFragment.PlayerTabAdapter).notifyDataSetChanged()
                }
            }
            8 -> (target as AddToDownloadDialog).run {
                // The value must be a DownloadRequest2 and the dialog's binding a
                // DownloadSuccessDialogBinding, or the casts throw.
                val event = value as DownloadRequest2
                (binding as DownloadSuccessDialogBinding).name.text = event.fileName
            }
            9 -> (target as DownloadCompleteDialog).run {
                val event = value as LocalDownload
                // Path and name from the LocalDownload fill the dialog before the file actions are
                // set up.
                setFileName(event.path)
                setStatus(event.name)
                setupFileActions()
            }
            else -> (target as OpenActivity).run {
                if (BaseApplication.isForeground()) {
                    val animator = mAnim
                    // The open ad shows only while the app is in the foreground, an ad is ready
                    // and the splash animator is started or running.
                    if (AdManager.isAdReady() && animator != null && (animator.isRunning || animator.isStarted)) {
                        showOpenAd()
                    }
                }
            }
        }
    }

}
