/*
 * Reorders navigation tiles for an ItemTouchHelper and opens an edit/delete popup when a pressed
 * tile is released without being dragged. A single press is tracked across calls through dragged
 * and selectedPosition. onSelectedChanged clears dragged and saves the position when a hold
 * starts, and onChildDraw sets dragged once the tile moves more than 25 pixels. On release,
 * onSelectedChanged reads both fields to decide whether to show the popup. onMove keeps
 * NavigationShortcuts.shortcuts and the adapter list in the same order, and saves the draggable
 * items in the background. Because long-press drag is off, drags start only through
 * ItemTouchHelper.startDrag.
 */
package app.ui.swipe

import android.content.res.Resources
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.NavigationItem2
import app.browser.AppScope
import app.browser.NavigationShortcuts
import app.ui.common.MenuItem
import app.ui.common.PopupMenu
import app.navigation.NavigationAdapter
import app.navigation.NavigationViewHolder
import app.browser.ShortcutRepository
import app.navigation2.NavigationTableCallback
import touch.ItemTouchViewHolder
import app.navigation.NavigationCallback
import app.popup.PopupPositioner
import com.video.player.easy.downloader.R
import java.util.Collections
import kotlin.math.abs
import kotlinx.coroutines.launch

class ReorderSwipeCallback(private val callback: NavigationAdapter, private val listener: NavigationCallback) : ItemTouchHelper.Callback() {


    /**
     * This is true once the current press has moved more than 25 px in either axis, and it
     * suppresses the popup on release.
     */
    private var dragged = false
    /**
     * Saved when a hold starts, because on release ItemTouchHelper passes a null viewHolder with
     * ACTION_STATE_IDLE.
     */
    private var selectedPosition = 0

    override fun isLongPressDragEnabled(): Boolean { return false }
    override fun isItemViewSwipeEnabled(): Boolean { return true }

    /**
     * Removes the item from a copy of the adapter list and submits the copy. An invalid position,
     * such as NO_POSITION, throws inside the try and leaves the list unchanged.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        val adapter = callback
        val currentList: MutableList<NavigationItem2> = adapter.currentList.map { it as NavigationItem2 }.toMutableList()
        try {
            currentList.removeAt(position)
            adapter.submitList(currentList as List<Any>) // 调用 submitList 以更新列表
        } catch (e: Throwable) { e.printStackTrace() }
    }

    /**
     * Grids allow dragging in all four directions, and lists only vertically. The swipe flags are
     * zero.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (recyclerView.layoutManager is GridLayoutManager) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        val fromPos = viewHolder.absoluteAdapterPosition
        val toPos = target.absoluteAdapterPosition

        // Moving is refused when the target is not a draggable type. The check reads
        // NavigationShortcuts.shortcuts, not the adapter list, so both must share indexes.
        if (NavigationShortcuts.shortcuts[toPos].type !in NavigationShortcuts.draggableKeys) return false

        val itemsList = callback.currentList.map { it as NavigationItem2 }.toMutableList()

        // Example: moving from 2 to 5 swaps (2,3), (3,4) and (4,5), so the item lands at 5 and the
        // old items 3 to 5 shift up by one. Moving from 5 to 2 swaps (5,4), (4,3) and (3,2).
        val direction = if (fromPos < toPos) 1 else -1
        if (direction == 1) {
            for (i in fromPos until toPos) {
                Collections.swap(itemsList, i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(itemsList, i, i - 1)
            }
        }

        // Only the two draggable types are kept, and their index is renumbered from 0 in their new
        // order before saving.
        val updatedItems = ArrayList<NavigationItem2>()
        // The index is written on the same objects that itemsList and the adapter hold, so those
        // see the new values too.
        for (e in itemsList) {
            if (e.tag == "xcvxcvxcv" || e.tag == "fghrthth45h") {
                e.index = updatedItems.size
                updatedItems.add(e)
            }
        }

        // The save is launched in AppScope, and onMove returns without waiting for it to finish.
        AppScope.launch { ShortcutRepository.saveAll(updatedItems) }

        // The new order goes to the list the check above reads and to the adapter (its diff moves
        // the tile), so the next step of the same drag starts from it.
        NavigationShortcuts.shortcuts.run { clear(); addAll(itemsList) }
        callback.submitList(itemsList as List<Any>)
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        if (dX != 0f || dY != 0f) {
            // Example: a drag of dX 30 dismisses any open popup and marks the press as dragged. A
            // jitter of 10 px does neither.
            if (abs(dX) > 25 || abs(dY) > 25) {
                listener.tableView.popupMenu?.dismiss()
                dragged = true
            }
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: with an item width of 400 and dX of -100, alpha is 1 - 100/400 = 0.75. The
            // item fades as it slides and reaches 0 at a full width.
            val alpha = 1 - Math.abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            dragged = false
            // Only ItemTouchViewHolder items get the lift and a saved position. For other holders,
            // selectedPosition keeps its earlier value.
            if (viewHolder is ItemTouchViewHolder) {
                (viewHolder as NavigationViewHolder).itemView.translationZ = 10f  // 提升被选中项的堆叠高度
                selectedPosition = viewHolder.absoluteAdapterPosition
            }
        } else {
            // On release with no drag, the item at selectedPosition gets the edit and delete menu
            // unless its type is pinned.
            if (!dragged) {
                val position = selectedPosition
                // The adapter's callback must be a NavigationTableCallback, or the cast below
                // throws.
                val navigationCallback = callback.callback
                if (navigationCallback != null) {
                    val tableView = (navigationCallback as NavigationTableCallback).tableView
                    // The item is read from the table view's adapter at the saved position, so
                    // that adapter must index the same list as this one.
                    val bookmark = tableView.adapter.getItem(position) as NavigationItem2
                    val recyclerView = tableView.binding.secondContainer as RecyclerView
                    // The cast accepts GridLayoutManager too, since it extends
                    // LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val itemView: View? = layoutManager.findViewByPosition(position)
                    val items = when {
                        bookmark.type in NavigationShortcuts.pinnedTags -> arrayListOf<MenuItem>()
                        else -> {
                            arrayListOf(
                                MenuItem(R.drawable.king_edit, tableView.context.getString(R.string.FD_doc_edit1)),
                                MenuItem(R.drawable.king_clear_cache, tableView.context.getString(R.string.FD_doc_delete3)))
                        }
                    }
                    // Pinned types get an empty menu, so no popup appears for them. No popup
                    // appears either when the item's view is not laid out on screen.
                    if (items.isNotEmpty() && itemView != null) {
                        val popupMenu = PopupMenu(tableView.context, items, androidx.fragment.app.d_2(2, tableView, bookmark), false)
                        tableView.popupMenu = popupMenu
                        val location = IntArray(2)
                        itemView.getLocationOnScreen(location)
                        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                        // Example: on a 2,000 px tall screen, an item at y 1,200 uses mode 1, and
                        // an item at y 600 uses mode 2. Both shift left by the item's width.
                        if (location[1] > screenHeight / 2) {
                            PopupPositioner.show(popupMenu, itemView, 1, -itemView.width, 0)
                        } else {
                            PopupPositioner.show(popupMenu, itemView, 2, -itemView.width, 0)
                        }
                    }
                }
            }
        }
        // Called on every state change, after the popup logic, so ItemTouchHelper's default
        // selection handling still runs.
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // This runs when the interaction ends, and it undoes the translationZ lift set in
        // onSelectedChanged for the same holder type.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchViewHolder) {
            (viewHolder as NavigationViewHolder).itemView.translationZ = 0f   // 清除高度提升
        }
    }

}
