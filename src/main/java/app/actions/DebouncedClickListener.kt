/*
 * Handles clicks for several list screens through one listener whose behavior is picked by the
 * integer kind, after dropping any click that comes less than 500 ms after the previous one. The
 * three untyped constructor values are cast differently in each branch, mostly as a view holder,
 * an adapter and the dialog, activity or binding that reacts. The last click time lives in the
 * shared Ref.LongRef, so listeners given separate refs debounce separately, while listeners
 * sharing one ref debounce together. Most branches change selection or check state on list items
 * and then notify an adapter so its rows redraw.
 */
package app.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.PlaybackSettings
import app.bookmark.menu.LanguageAdapter
import app.bookmark.menu.LanguageSelectDialog
import app.browser.PrefsStore
import app.detect.dialog.DetectDialog
import app.detect.dialog.DownloadSocialPresenter
import app.detect.dialog.MultiTypeViewHolder
import app.detect.dialog.PlatformItem
import app.detect.dialog.ResolutionAdapter
import app.detect.dialog.ResultViewHolder
import app.detect.dialog.VideoInfoAdapter
import app.detect.dialog.VideoItemViewHolder
import app.dialog2.DownloadHelpDialog
import app.dialog2.LoadingDialog
import app.guide.GuideTabAdapter
import app.guide.GuideTabItem
import app.media.parse2.DownloadItem
import app.ui.binding.ActivityPrivateFileAddBinding
import app.ui.binding.DetectDialogBinding
import app.ui.binding.DownloadTipDialogBinding
import app.ui.binding.ItemVideoListBinding
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.download.DownloadSocialGuideActivity
import com.video.player.easy.downloader.ui.file.FileTagAdapter
import com.video.player.easy.downloader.ui.file.FileTagGroup
import com.video.player.easy.downloader.ui.file.ImportCallback
import com.video.player.easy.downloader.ui.file.PrivateFileAddActivity
import com.video.player.easy.downloader.ui.file.PrivateFileAddAdapter
import com.video.player.easy.downloader.ui.file.PrivateFileAddViewHolder
import com.video.player.easy.downloader.ui.file.PrivateFileAllAddActivity
import com.video.player.easy.downloader.ui.file.PrivateFileViewHolder
import com.video.player.easy.downloader.ui.file.TabHolder
import com.video.player.easy.downloader.ui.file.VideoFileAdapter
import com.video.player.easy.downloader.ui.guide.GuideTabActivity
import kotlin.jvm.internal.Ref
import yl.AppState

/**
 * kind chooses the branch in onClick and so fixes which concrete types target, owner and context
 * must have; a mismatch fails at the cast with ClassCastException.
 */
class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val target: Any?,
    val owner: Any?,
    val context: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The timestamp is refreshed on every click; only clicks at least 500 ms apart are handled.
        val clickTime = System.currentTimeMillis()
        // On the first click the ref still holds 0, so elapsed is the whole epoch time and the
        // click is handled.
        val elapsed = clickTime - lastClickTime.element
        lastClickTime.element = clickTime
        // Example: clicks at 1000, 1300 and 1700 ms: the second is dropped (300 ms), and because
        // it still moved the stored time, the third is dropped too (400 ms) although it is 700 ms
        // after the last handled click.
        if (elapsed < 500L) {
            return
        }
        when (kind) {
            // Selects a resolution row in VideoListAdapter and switches the FileDownloadDialog
            // between its download button and its pro panel.
            0 -> {
                val vh = target as VideoItemHolder
                val position = vh.bindingAdapterPosition
                val adapter = owner as VideoListAdapter
                // as? leaves selectedItem null when the row is not a DownloadItem; the full
                // refresh redraws every row so the old highlight goes away.
                adapter.selectedItem = adapter.getItem(position) as? DownloadItem
                adapter.notifyDataSetChanged()
                // Any row other than 0 always shows the download button; row 0 shows it only when
                // the stored int under this key is positive, otherwise the pro panel is shown
                // instead.
                if (position != 0 || PrefsStore.getInt("WisqCNYCNg", 0) > 0) {
                    FileDownloadDialog.getBinding(context as FileDownloadDialog).btnDownload?.visibility = View.VISIBLE
                    ((context as FileDownloadDialog).binding!! as DownloadTipDialogBinding).clPro?.visibility = View.GONE
                } else {
                    FileDownloadDialog.getBinding(context as FileDownloadDialog).btnDownload?.visibility = View.GONE
                    ((context as FileDownloadDialog).binding!! as DownloadTipDialogBinding).clPro?.visibility = View.VISIBLE
                }
            }
            // Selects a resolution in ResolutionAdapter and writes the chosen position back into
            // the matching entry of the DetectDialog's allItems.
            1 -> {
                val vh = target as ResultViewHolder
                val position = vh.bindingAdapterPosition
                val adapter = owner as ResolutionAdapter
                val item = adapter.getItem(position) as? DownloadItem
                adapter.selected = item
                item?.let {
                    val dlg = context as DetectDialog
                    val size = dlg.allItems.size
                    for (i in 0 until size) {
                        // The chosen item's maxRetries serves as the index of its entry in
                        // allItems. Example: maxRetries 2 and clicked position 1 set
                        // allItems[2].retryCount to 1 and refresh row 2; a value outside 0 until
                        // size writes nothing.
                        if (it.maxRetries == i) {
                            dlg.allItems[i].retryCount = position
                            ((dlg.binding!! as DetectDialogBinding).rvVideos.adapter as VideoInfoAdapter)
                                .notifyItemChanged(it.maxRetries)
                            break
                        }
                    }
                }
                // A full refresh clears the previous selection's look.
                adapter.notifyDataSetChanged()
            }
            // Expands or collapses the segment list of one video row.
            2 -> {
                val adapter = target as VideoInfoAdapter
                val vh = owner as VideoItemViewHolder
                val item = adapter.getItem(vh.bindingAdapterPosition) as? DownloadItem
                if (item != null) {
                    val segments = item.segments?.size ?: 0
                    if (segments > 0) {
                        val listView = context as ItemVideoListBinding
                        // item.saved records whether the segment container is shown and is flipped
                        // together with its visibility; rows with no segments are not toggled but
                        // are still refreshed.
                        if (!item.saved) {
                            listView.segmentContainer.visibility = View.VISIBLE
                            item.saved = true
                        } else {
                            listView.segmentContainer.visibility = View.GONE
                            item.saved = false
                        }
                    }
                    adapter.notifyItemChanged(vh.bindingAdapterPosition)
                }
            }
            // Marks the clicked platform in DownloadSocialPresenter and has
            // DownloadSocialGuideActivity show that platform's content.
            3 -> {
                val adapter = target as DownloadSocialPresenter
                val vh = owner as MultiTypeViewHolder
                adapter.currentList.forEachIndexed { index, listItem ->
                    val item = listItem as PlatformItem
                    item.loading.g(index == vh.absoluteAdapterPosition)
                    // Only the index equal to the clicked absoluteAdapterPosition sets platform
                    // and calls updateContent, so one platform is applied per click.
                    if (index == vh.absoluteAdapterPosition) {
                        (context as DownloadSocialGuideActivity).platform = item.name
                        (context as DownloadSocialGuideActivity).updateContent()
                    }
                }
            }
            // Imports the checked files of one tag group in PrivateFileAddActivity.
            4 -> {
                val activity = target as PrivateFileAddActivity
                val dialog = activity.loadingDialog
                // A loading dialog is made only when none exists or the stored one is hidden, so
                // repeated clicks do not stack dialogs; the new one replaces the activity's
                // reference.
                if (dialog == null || !dialog.isShowing) {
                    val createdDialog = LoadingDialog(activity)
                    createdDialog.textKey = R.string.FD_Private_folder_importing
                    createdDialog.show()
                    activity.loadingDialog = createdDialog
                }
                val selected = ArrayList<PlaybackSettings>()
                // The TabHolder's layoutPosition indexes the FileTagAdapter's groups.
                val position = (context as TabHolder).layoutPosition
                val group = (owner as FileTagAdapter).dataList[position] as FileTagGroup
                // Only checked items are collected; an empty list is still passed to processFiles.
                group.items.forEach {
                    if (it.isChecked) {
                        selected.add(it)
                    }
                }
                val viewModel = activity.viewModelLazy.value
                viewModel.processFiles(selected, ImportCallback(activity))
            }
            // Toggles one file in PrivateFileAddActivity and refreshes the page currently shown.
            5 -> {
                val vh = target as PrivateFileAddViewHolder
                // The check icon's current state decides the new one, which is then copied to the
                // icon, the item's isChecked and the activity's selectedPaths so all three agree.
                val selected = !vh.binding.ivCheck.isSelected
                vh.binding.ivCheck.isSelected = selected
                val adapter = owner as PrivateFileAddAdapter
                val info = adapter.dataList[vh.layoutPosition] as PlaybackSettings
                info.isChecked = selected
                if (selected) {
                    (context as PrivateFileAddActivity).selectedPaths.add(info.path)
                } else {
                    (context as PrivateFileAddActivity).selectedPaths.remove(info.path)
                }
                val activity = context as PrivateFileAddActivity
                val binding = activity.binding!! as ActivityPrivateFileAddBinding
                val viewPager = binding.viewPager
                // The ViewPager's first child is cast to its inner RecyclerView, and the holder at
                // currentItem is the visible page, refreshed with the whole data list.
                val pagerView = AppState.firstChild(viewPager) as RecyclerView
                val tabHolder = pagerView.findViewHolderForAdapterPosition(viewPager.currentItem) as TabHolder
                tabHolder.refresh(adapter.dataList)
            }
            // Same toggle for PrivateFileAllAddActivity, which keeps selected objects rather than
            // paths and then recomputes its selection state from the full list.
            6 -> {
                val vh = target as PrivateFileViewHolder
                val selected = !vh.binding.ivCheck.isSelected
                vh.binding.ivCheck.isSelected = selected
                val adapter = owner as VideoFileAdapter
                val info = adapter.dataList[vh.layoutPosition] as PlaybackSettings
                info.isChecked = selected
                val activity = context as PrivateFileAllAddActivity
                if (selected) {
                    activity.selectedItems.add(info)
                } else {
                    activity.selectedItems.remove(info)
                }
                activity.updateSelectionState(adapter.dataList)
            }
            // Opens a DownloadHelpDialog for the clicked guide tab's file name.
            7 -> {
                val item = (target as GuideTabAdapter).getItemAt((owner as MultiTypeViewHolder).absoluteAdapterPosition) as GuideTabItem
                val activity = context as GuideTabActivity
                val dialog = DownloadHelpDialog()
                dialog.fileName = item.fileName
                dialog.showDialog(activity.supportFragmentManager)
            }
            else -> {
                // Every other kind handles language rows. A row other than the current one is sent
                // to onLanguageSelected and the dialog closes; the stored position is updated
                // either way, so clicking the current row only redraws.
                val vh = target as MultiTypeViewHolder
                if (vh.layoutPosition != (owner as LanguageAdapter).selectedPosition) {
                    val dlg = context as LanguageSelectDialog
                    dlg.onLanguageSelected?.invoke((owner as LanguageAdapter).currentList[vh.layoutPosition])
                    // dismissAllowingStateLoss does not throw when the dialog's state has already
                    // been saved.
                    dlg.dismissAllowingStateLoss()
                }
                (owner as LanguageAdapter).selectedPosition = vh.layoutPosition
                (owner as LanguageAdapter).notifyDataSetChanged()
            }
        }
    }
}
