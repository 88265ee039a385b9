package app.bookmark.ui

import android.view.View
import app.actions.RenameDialogFragment
import app.bookmark.NavigationItem
import app.browser.UrlUtils
import app.detect.dialog.DetectDialog
import app.detect.dialog.RenameOrDeleteCallback
import app.detect.dialog.VideoItemViewHolder
import app.detect.dialog.VideoListAdapter
import app.ui.binding.BookmarkHeaderBinding
import app.ui.binding.BookmarkItemBinding
import app.ui.binding.ItemVideoListBinding
import kotlin.jvm.internal.Ref

/**
 * Shared click listener. Clicks that come within 500 ms of the previous one are ignored.
 * The [kind] parameter controls which logic executes:
 * - 0: BookmarkListController — opens the more menu of a bookmark item (BookmarkItemBinding)
 * - 1: HistoryAdapter — opens the more menu of a navigation item (BookmarkHeaderBinding)
 * - otherwise: DetectDialog — opens the rename dialog for a detected video (ItemVideoListBinding)
 */
internal class BookmarkClickListener2(
    private val clickTimer: Ref.LongRef,
    private val target: Any,
    private val viewHolder: Any,
    private val item: Any,
    private val binding: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                // The timer is updated even for dropped clicks, so taps under 500 ms apart stay
                // ignored until a 500 ms pause. Listeners sharing this Ref debounce each other.
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff < 500) return
                (target as BookmarkListController).moreClickListener?.invoke(
                    (viewHolder as BookmarkItemViewHolder).bindingAdapterPosition,
                    item as BookmarkListItem,
                    (binding as BookmarkItemBinding).ivMore
                )
            }

            1 -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff < 500) return
                (target as HistoryAdapter).listener?.invoke(
                    (viewHolder as BookmarkRowViewHolder).bindingAdapterPosition,
                    item as NavigationItem,
                    (binding as BookmarkHeaderBinding).ivMore
                )
            }

            else -> {
                val now = System.currentTimeMillis()
                val diff = now - clickTimer.element
                clickTimer.element = now
                if (diff < 500) return
                // In this branch target is the item binding and the binding field holds the view
                // holder. This local shadows the field.
                val binding = target as ItemVideoListBinding
                val rawName = binding.nameEdit.text.toString()
                val ext = UrlUtils.getFileExtension(rawName)
                // Name without the extension and the separator before it
                val dotIndex = rawName.lastIndexOf(ext) - 1
                // For "clip.mp4" with ext "mp4", dotIndex is 4 and cleanName is "clip". If ext
                // last occurs at index 0 or is empty, the full name is kept.
                val cleanName = if (ext.isNotEmpty() && dotIndex > 0) rawName.substring(0, dotIndex) else rawName
                // With no activity attached the click does nothing, though the timer has already
                // been reset.
                val activity = (viewHolder as DetectDialog).activity ?: return
                val dialog = RenameDialogFragment()
                val callback = RenameOrDeleteCallback(
                    ext,
                    rawName,
                    item as VideoListAdapter,
                    this.binding as VideoItemViewHolder,
                    binding,
                    0,
                )
                // The dialog shows the name without its extension. The callback keeps ext and the
                // full original name.
                dialog.configure(cleanName, callback)
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
