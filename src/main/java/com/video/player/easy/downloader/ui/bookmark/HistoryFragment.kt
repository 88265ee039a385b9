/*
 * Shows browsing items as one flat list grouped by calendar day. initData hooks up the search bar
 * and two view-model observers, then starts a load on the IO dispatcher. Deleting one entry or
 * clearing all entries also runs on IO, and each reloads the list afterwards. groupByDay buckets
 * items by local midnight and puts a day header before each bucket. It flags items whose URL is a
 * shortcut, records each day's count in sizes and hands the list to the adapter.
 */
package com.video.player.easy.downloader.ui.bookmark

import android.view.LayoutInflater
import android.view.View
import androidx.emoji2.text.o_2
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.bookmark.ui.HistoryAdapter
import app.bookmark.ui.HistoryFragmentCallback
import bookmarks.HistoryFragmentProvider
import app.bookmark.ui.HistoryItemsLoader
import app.bookmark.ui.MarkDeletedCoroutine
import app.bookmark.ui.HistoryViewModel
import app.browser.NavigationShortcuts
import app.browser.SearchPrefs
import app.browser.TimestampedList
import clicks.DebounceClickListener
import androidx.lifecycle.viewModelScope
import app.browser.SessionClock
import com.video.player.easy.downloader.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.video.player.easy.downloader.ui.base.BaseFragment
import databinding.FragmentHistoryBinding
import dialogs.ConfirmDialog
import java.util.Calendar
import app.bookmark.NavigationItem
import app.feedback.ObserverAdapter
import app.ui.common.PopupMenu

class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {
    var keyword: String? = null
    /**
     * Built on first access from a provider given this fragment; the adapter getter below casts
     * its value to HistoryAdapter.
     */
    val adapterLazy = lazy(HistoryFragmentProvider(this, 0))
    var popupMenu: PopupMenu? = null
    val dates = mutableListOf<Any>()
    /**
     * Maps a day's start in millis to that day's item count, header excluded. Entries are only
     * added or overwritten, never removed.
     */
    val sizes = mutableMapOf<Long, Int>()
    val viewModel: HistoryViewModel by viewModels()
    var dialog: ConfirmDialog? = null
    var lastQuery: String? = null

    val adapter: HistoryAdapter
        get() = adapterLazy.value as HistoryAdapter

    override fun initViews(view: View) {
        (binding!! as FragmentHistoryBinding).recyclerview.adapter = adapter

        val btnSearch = (binding!! as FragmentHistoryBinding).btnSearch
        btnSearch.setOnClickListener(DebounceClickListener(o_2.t(btnSearch, "btnSearch"), this, 4))
    }

    override fun initListeners() {
    }

    override fun initData() {
        (binding!! as FragmentHistoryBinding).searchbar.onSearchText = HistoryFragmentCallback(this, 3)

        // Both observers use the same callback class with different indexes (0 and 1); the search
        // bar uses index 3.
        viewModel.bookmarksData.observe(this, ObserverAdapter(2, HistoryFragmentCallback(this, 0)))
        viewModel.existingBookmarks.observe(this, ObserverAdapter(2, HistoryFragmentCallback(this, 1)))

        loadHistory()
    }

    fun loadHistory() {
        val model = viewModel
        // The load runs in the view model's scope, so it is tied to the view model's lifetime, not
        // the fragment view's.
        model.viewModelScope.launch(Dispatchers.IO) { HistoryItemsLoader(false, model).loadItems() }
    }

    /** Marks one visit deleted, then reloads the list. */
    fun deleteEntry(entry: NavigationItem) {
        // The deletion and the reload run one after the other in the same coroutine, so the reload
        // starts only after the deletion has finished.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (MarkDeletedCoroutine(entry.id, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            HistoryItemsLoader(false, viewModel).loadItems()
        }
    }

    /** Deletes the whole history of the user, then reloads the (empty) list. */
    fun clearHistory() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Removes rows for the current session uin from the DAO, then reloads the list.
            BrowserDB.migrationHolder.getInstance().getM3u8Dao().deleteByUin(SessionClock.getUin())
            HistoryItemsLoader(false, viewModel).loadItems()
        }
    }

    fun groupByDay(list: List<NavigationItem>) {
        val lazyRoot = SearchPrefs.lazyRoot
        val tl = mutableListOf<TimestampedList>()
        @Suppress("UNCHECKED_CAST")
        list.forEach { book ->
            val updateTime = book.updateTime
            // Items with an updateTime of 0 are skipped and never appear in the list.
            if (updateTime != 0L) {
                val c = Calendar.getInstance()
                c.timeInMillis = updateTime
                // These four fields truncate the time to local midnight; for example, 15:42:10.500
                // becomes 00:00:00.000 of the same day.
                c[Calendar.HOUR_OF_DAY] = 0
                c[Calendar.SECOND] = 0
                c[Calendar.MINUTE] = 0
                c[Calendar.MILLISECOND] = 0
                val dayMillis = c.timeInMillis
                // This is a linear search, so days keep the order in which they were first seen in
                // the input; nothing here sorts them.
                val day = tl.find {
                    dayMillis == it.timestamp
                }
                if (day != null) {
                    (day.list as ArrayList<NavigationItem>).add(book)
                } else {
                    val list = ArrayList<NavigationItem>()
                    list.add(book)
                    tl.add(TimestampedList(list, dayMillis))
                }
            }
        }
        val data = mutableListOf<Any?>()
        tl.forEach {
            // Day entry placed before that day's items
            val day = NavigationItem().apply {
                // typeStatus 0 marks this as a header, and lastAccess carries the day's start in
                // millis.
                typeStatus = 0
                lastAccess = it.timestamp
            }
            (it.list as ArrayList<NavigationItem>).forEach { book ->
                book.isAdd = NavigationShortcuts.containsUrl(book.url)
            }
            data.add(day)
            data.addAll(it.list)
            // For example, 3 visits on one day give sizes[dayStart] = 3, and the list gets 4 rows
            // for that day.
            sizes[it.timestamp] = it.list.size
        }
        adapter.submitList(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismissAllowingStateLoss avoids a failure when the view is torn down after the state has
        // been saved.
        if (dialog?.isVisible == true) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): LayoutBinding {
        // This inflates with the fragment's own layoutInflater, not the inflater passed in.
        return FragmentHistoryBinding.inflate(layoutInflater)
    }
}
