/*
 * Handles a tap in a file's action menu by dispatching on the tapped entry's drawable id:
 * importing to the private folder or moving to downloads behind a loading dialog, sharing,
 * deleting, showing properties, or renaming. The context comes from a shared reference whose
 * element is cast to Context, Activity or FragmentActivity as each action needs. After any branch,
 * even an unmatched id, the fragment's categoryAdapter is dismissed.
 */
package app.download.callbacks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.actions.ActionRunner
import app.actions.RenameDialogFragment
import app.bookmark.PlaybackSettings
import app.browser.AppScope
import app.browser.UrlUtils
import app.dialog2.LoadingDialog
import app.download.tasks2.MoveToDownloadsCoroutine
import app.download.tasks2.SortKeyProvider
import app.playlist.FilePropertyDialog
import app.ui.common.MenuItem
import app.ui.list.ItemClickListener
import app.util2.Tracker
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.file.BrowseTabCallback
import com.video.player.easy.downloader.ui.file.deleteFile
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 点击下载item弹出menuDialog监听器,
 */
class FileActionClickListener(
    private val list: ArrayList<MenuItem>,
    private val fragment: PlayerTabFragment,
    private val contextRef: Ref.ObjectRef<Any?>,
    private val file: PlaybackSettings
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        // The drawable resource id of the menu entry is the action key.
        val value = (list[position] as MenuItem).id
        if (value == R.drawable.king_folder) {
            val progressDialog = fragment.pagerAdapter
            // A dialog is created only when none is stored or the stored one is hidden, so
            // repeated taps do not stack dialogs.
            if (progressDialog == null || !progressDialog.isShowing) {
                fragment.pagerAdapter = LoadingDialog(contextRef.element as Context).also {
                    it.setTextResId(R.string.FD_Private_folder_importing)
                    it.show()
                }
            }
            AppScope.launch { CacheManager(file, fragment).run() }
        } else if (value == R.drawable.icon_private) {
            val progressDialog = fragment.pagerAdapter
            if (progressDialog == null || !progressDialog.isShowing) {
                fragment.pagerAdapter = LoadingDialog(contextRef.element as Context).also {
                    it.setTextResId(R.string.FD_Private_folder_importing)
                    it.show()
                }
            }
            fragment.viewModel.value as SortKeyProvider
            // ActionRunner gets action code 5, the fragment and the file, and serves as the move
            // coroutine's callback.
            val callback = ActionRunner(5, fragment, file)
            AppScope.launch { MoveToDownloadsCoroutine(file, callback).run() }
        } else if (value == R.drawable.king_share) {
            // The subtitle is the single item shared; the rename branch also stores it as the
            // path.
            Tracker.shareFiles(contextRef.element as Activity, arrayListOf(file.subtitle))
        } else if (value == R.drawable.king_clear_cache) {
            val files = arrayListOf(file)
            val activity = fragment.activity
            if (activity != null) {
                // Deletion needs an attached activity; without one nothing is deleted.
                // BrowseTabCallback gets code 2.
                deleteFile(activity, files, BrowseTabCallback(fragment, 2))
            }
        } else if (value == R.drawable.king_info) {
            FilePropertyDialog().apply {
                // Passes title, subtitle and fileLength in that order.
                this.setFileInfo(this@FileActionClickListener.file.title, this@FileActionClickListener.file.subtitle, this@FileActionClickListener.file.fileLength)
                this.show((contextRef.element as FragmentActivity).supportFragmentManager, "")
            }
        } else if (value == R.drawable.king_edit) {
            // Name and path sit in refs so RenameFileAction reads the same holders this branch
            // filled.
            val nameRef = Ref.ObjectRef<String>()
            nameRef.element = file.title
            val pathRef = Ref.ObjectRef<String>()
            pathRef.element = file.subtitle
            // Example: the name "clip.mp4" with extension "mp4" gives lastIndexOf 5, so the base is
            // "clip". With an empty extension, the whole name is used.
            val index2 = UrlUtils.getFileExtension(nameRef.element)
            // The extension is searched in a lowercase copy, but the substring is cut from the
            // original name, so the base keeps its case.
            val str2 =
                if (index2.isNotEmpty()) nameRef.element.substring(
                    0,
                    (nameRef.element.lowercase(Locale.getDefault()).lastIndexOf(index2) - 1)
                ) else nameRef.element
            RenameDialogFragment().apply {
                // The dialog opens with the base name; the extension goes to RenameFileAction
                // separately, with the shared refs.
                configure(
                    str2,
                    RenameFileAction(
                        index2,
                        nameRef,
                        contextRef,
                        file,
                        fragment,
                        pathRef
                    )
                )
            }.show((contextRef.element as FragmentActivity).supportFragmentManager)
        }
        fragment.categoryAdapter?.dismiss()
    }
}
