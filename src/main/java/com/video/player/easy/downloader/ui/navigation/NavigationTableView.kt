/*
 * A frame that wraps a single RecyclerView and shows navigation shortcuts as a five-column grid
 * whose tiles can be dragged. setData runs once: it wires the grid, the adapter and the drag
 * helper, then builds the item list. Each incoming item is marked enabled if its subtitle is
 * already a shortcut, and extra tiles are appended and prepended. The result replaces the shared
 * NavigationShortcuts.shortcuts list, and refresh is called. refresh and removeNavigation both
 * redraw from that shared list, so changes to it appear only after one of them submits it again.
 */
package com.video.player.easy.downloader.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.b_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding
import app.bookmark.NavigationItem2
import app.browser.NavigationShortcuts
import com.video.player.easy.downloader.R
import app.ui.common.PopupMenu
import app.download.BookmarkListFragment
import factory.LazyInitializer
import lists.ListUtils
import app.report.EventReporter
import app.navigation2.NavigationTableCallback
import app.ui.swipe.ReorderSwipeCallback
import app.navigation.NavigationAdapter

class NavigationTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {

        @JvmStatic
        fun removeNavigation(navigation: NavigationItem2, tableView: NavigationTableView) {
            if (NavigationShortcuts.removeShortcut(navigation)) {
                EventReporter.reportEvent("ED_Shortcut_edit_delete", null)
                tableView.adapter.submitList(ListUtils.toList(NavigationShortcuts.shortcuts))
                b_2.v(BookmarkListFragment::class.java.name).e(BookmarkListFragment())
            }
        }

    }

    private val adapterLazy = lazy(LazyInitializer(4))

    val adapter: NavigationAdapter
        get() = adapterLazy.value as NavigationAdapter

    var popupMenu: PopupMenu? = null

    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Both fields refer to the same inflated RecyclerView; setData reads it back through
     * secondContainer.
     */
    val binding: ListBinding

    var lastClickTime = 0L

    /**
     * Makes setData run once. A second call is ignored, even with a different list.
     */
    private var dataLoaded = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_navigation_table, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must itself be a RecyclerView, or this cast throws.
        val recyclerView = view as RecyclerView
        binding = ListBinding(recyclerView, recyclerView, 1)
    }

    fun refresh() {
        adapter.submitList(ListUtils.toList(NavigationShortcuts.shortcuts))
    }

    fun setData(localList: List<NavigationItem2>) {
        if (dataLoaded) {
            return
        }

        // Five tiles a row: the home sizes the table in rows of five, and the drag callback moves
        // tiles in four directions only on a grid.
        val layoutManager = GridLayoutManager(context, 5)
        val recyclerView = binding.secondContainer as RecyclerView
        recyclerView.layoutManager = layoutManager
        // Two separate NavigationTableCallback instances are built here: one for the adapter and
        // one for the drag callback.
        adapter.callback = NavigationTableCallback(this)
        recyclerView.adapter = adapter
        // With no item animator, tile changes are not animated.
        recyclerView.itemAnimator = null

        itemTouchHelper = ItemTouchHelper(
            ReorderSwipeCallback(
                adapter,
                NavigationTableCallback(this)
            )
        ).also {
            it.attachToRecyclerView(recyclerView)
        }

        // Only the list is copied. The items are the caller's own objects, so setting enabled
        // below also changes them in localList.
        val deepCopy = ArrayList<NavigationItem2>()
        deepCopy.addAll(localList)

        deepCopy.forEach {
            it.enabled = NavigationShortcuts.containsUrl(it.subtitle)
        }
        // The extra tile is added only when the caller passed fewer than 49 items: 48 items become
        // 48 plus one, while 49 or more get none. The leading tile below is added either way.
        val limit = 49
        val needAdd = localList.size < limit
        if (needAdd) {
            deepCopy.add(NavigationItem2(0))
        }
        // The pinned Private folder tile leads the table (never saved, never dragged).
        deepCopy.add(0, NavigationItem2(0).apply { type = "ioqiewoj" })
        // Clearing and refilling keeps the same list object that refresh and removeNavigation
        // read.
        NavigationShortcuts.shortcuts.clear()
        NavigationShortcuts.shortcuts.addAll(deepCopy)
        dataLoaded = true
        refresh()
    }

}
