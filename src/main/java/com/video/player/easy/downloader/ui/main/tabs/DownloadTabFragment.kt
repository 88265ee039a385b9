/*
 * Shows downloads in a RecyclerView with a search bar, a selection mode and the llAllPause,
 * llAllStop and llAllResume rows. initView wires the click listeners and the list. initObservers
 * subscribes DownloadListObserver instances and two lifecycle collectors to download events. Each
 * time the tab becomes visible, onVisible refreshes the bottom bar and status bar and launches
 * LoadDownloadsTask on viewModel. The lock field, shared through listLock, guards the adapter
 * items while updateButtons scans them. pageViewLogged links onResume, onHiddenChanged and
 * onPause, so banner refresh is scheduled once per visible period and not on every resume.
 */
package com.video.player.easy.downloader.ui.main.tabs

import app.bookmark.PlaybackSettings
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.b_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji2.text.o_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.main.MainActivity
import app.download.callbacks.DownloadListAdapter
import app.download.callbacks.DownloadListObserver
import app.download.callbacks.DownloadTabCollector
import app.download.callbacks.LifecycleStartedCollector
import app.download.callbacks.TabActionClickListener
import app.report.ActionLambda
import app.report.EventReporter
import app.serial.SerialHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.browser.AppScope
import app.browser.PrefsStore
import app.feedback.PopupHelper
import ui.dialog.BaseActivity
import app.download.DownloadRefreshEvent
import app.download.LocalDownload
import app.download.ShowProgressEvent
import app.download.UrlEntry
import app.detect.dialog.LoadDownloadsTask
import app.detect.dialog.SearchViewModel
import app.ui.binding.DownloadTabBinding
import app.util.DensityUtils

class DownloadTabFragment :
    BaseTabFragment<DownloadTabBinding>() {
        /**
         * Cleared on pause and on hide and set again when the tab shows. The page-view event
         * (onResume only) and scheduleBannerRefresh therefore fire once per showing.
         */
        private var pageViewLogged = false

        /**
         * When true, initView skips the top padding and shows the back arrow, and exitEditMode
         * keeps the back arrow shown and does not touch the bottom bar.
         */
        var editMode: Boolean = false
        private var searchText: String = ""
        /**
         * 66dp converted to pixels once, when the fragment is created; it is read back through
         * headerHeightPx.
         */
        private val toolbarHeight = DensityUtils.dpToPx(66.0f)
        val viewModel: SearchViewModel by viewModels()
        /**
         * A zero-length array used only as a monitor. Other classes reach it through listLock so
         * they synchronize on the same object.
         */
        private val lock = ByteArray(0)
        /** Guards the list while download events change it. */
        val listLock: ByteArray get() = lock
        val headerHeightPx: Int get() = toolbarHeight
        /** The text the list is filtered by. */
        var filterText: String
            get() = searchText
            set(value) { searchText = value }

        /**
         * Puts the header back into normal mode: more button shown, check, cancel and options
         * hidden, check deselected, adapter out of selection mode. It then runs an empty search.
         * It casts binding and adapter, so it needs initView to have run.
         */
        fun exitEditMode(){
            // The bottom bar is shown again only when the fragment is not in editMode.
            if(!editMode) {
                (activity as? MainActivity)?.updateBottomBar(true)
            }

            (binding as DownloadTabBinding).ivMore.visibility = View.VISIBLE
            (binding as DownloadTabBinding).ivCheck.visibility = View.GONE

            if(editMode){
                (binding as DownloadTabBinding).ivTitleBack.visibility = View.VISIBLE
            } else {
                (binding as DownloadTabBinding).ivTitleBack.visibility = View.GONE
            }

            (binding as DownloadTabBinding).tvTitle.visibility = View.VISIBLE
            (binding as DownloadTabBinding).tvCancel.visibility = View.GONE
            (binding as DownloadTabBinding).llOpts.visibility = View.GONE

            (binding as DownloadTabBinding).ivCheck.isSelected = false
            ((binding as DownloadTabBinding).downloadList.adapter as DownloadListAdapter).apply {
                selectionMode = false
            }

            // Only the view model is searched with ""; the filterText field keeps its old value.
            viewModel.search("")
        }

        /**
         * Any exception, for example from a missing binding, gives null instead of propagating.
         */
        override fun getSnapshot(): Bitmap? {
            return runCatching {
                BaseTabFragment.captureBitmap(requireBinding(this@DownloadTabFragment).rootView)
            }.getOrNull()
        }

        /**
         * Scans the items under lock. The first PlaybackSettings whose state is not 4 turns the
         * more and check buttons on (tint i1) and returns at once. Otherwise both are turned off
         * (tint i1_4) and the empty view is updated. Example: items [state 4, state 2] turn the
         * buttons on at the second item and leave llEmpty alone.
         */
        fun updateButtons() {
            // Does nothing while detached from an activity.
            val context = activity ?: return
            val adapter = (binding as DownloadTabBinding).downloadList.adapter as DownloadListAdapter
            synchronized(lock) {
                // Any item not in state 4 enables the "more" button
                for (item in adapter.items) {
                    if (item is PlaybackSettings && item.state != 4
                    ) {
                        (binding as DownloadTabBinding).ivMore.setColorFilter(context.getColor(R.color.i1), PorterDuff.Mode.SRC_IN)
                        (binding as DownloadTabBinding).ivMore.isEnabled = true
                        (binding as DownloadTabBinding).ivCheck.isEnabled = true
                        return
                    }

                }
            }
            (binding as DownloadTabBinding).ivMore.setColorFilter(context.getColor(R.color.i1_4), PorterDuff.Mode.SRC_IN)
            (binding as DownloadTabBinding).ivMore.isEnabled = false
            (binding as DownloadTabBinding).ivCheck.isEnabled = false
            // Runs outside the lock. The empty view appears only for an empty list outside
            // selection mode.
            if (adapter.items.size == 0 && !adapter.selectionMode) {
                (binding as DownloadTabBinding).llEmpty.visibility = View.VISIBLE
            } else {
                (binding as DownloadTabBinding).llEmpty.visibility = View.GONE
            }
        }

        override fun initData() {
        }

        /**
         * Returns true after leaving selection mode, false when not in selection mode, and true if
         * anything throws, such as a missing binding.
         */
        override fun isStatusBarLight(): Boolean {
            return kotlin.runCatching {
                if (((binding as DownloadTabBinding).downloadList.adapter as? DownloadListAdapter)?.selectionMode == true) {
                    exitEditMode()
                    true
                } else {
                    false
                }
            }.getOrDefault(true)
        }

        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            // Hiding clears the flag and cancels the banner refresh, so the next show schedules it
            // again.
            if (hidden) {
                pageViewLogged = false
                (activity as? MainActivity)?.cancelBannerRefresh("DownloadTabFragment", "onHiddenChanged")
            } else {
                if (!pageViewLogged) {
                    pageViewLogged = true
                    (activity as? MainActivity)?.scheduleBannerRefresh("DownloadTabFragment", "onHiddenChanged")
                }
                // onVisible runs on every show, not only the first one.
                onVisible()
            }
        }

        override fun onPause() {
            super.onPause()
            // Any exception from these steps, such as a cast on a missing binding, is ignored, so
            // onPause returns normally.
            try {
                pageViewLogged = false
                exitEditMode()
                (activity as? MainActivity)?.cancelBannerRefresh("DownloadTabFragment", "onPause")
            } catch (e: Exception) {
            }
        }

        override fun onResume() {
            super.onResume()
            // Runs on every resume. The event below is reported only once until the next pause or
            // hide.
            onVisible()
            if (!pageViewLogged) {
                pageViewLogged = true
                EventReporter.reportEvent("ED_download_page_view", null)
                (activity as? MainActivity)?.scheduleBannerRefresh("DownloadTabFragment", "onResume")
            }
        }

        override fun createBinding(inflater: LayoutInflater): DownloadTabBinding {
            // Inflates with the fragment's own layoutInflater; the inflater argument is not used.
            return DownloadTabBinding.inflate(layoutInflater)
        }

        override fun onVisible() {
            // A hidden tab skips the refresh; onHiddenChanged calls this again once it is shown.
            if (isHidden) return
            val hostActivity = activity
            if (hostActivity is BaseActivity) {
                com.google.gson.internal.d_2.m(PopupHelper.Companion, hostActivity, childFragmentManager)
            }
            kotlin.runCatching {
                // Resets the stored int under this key to 0 whenever it is non-zero.
                if (PrefsStore.getInt("BSiXkaRxQr", 0) != 0) {
                    PrefsStore.putValue(0, "BSiXkaRxQr")
                }
                activity?.let {
                    if (it is MainActivity) {
                        // The return leaves onVisible itself, because runCatching and let are
                        // inline. While coverShown is true, the bottom bar, status bar and
                        // download load are all skipped.
                        if (it.coverShown) return
                        if ((binding as DownloadTabBinding).downloadList.adapter is DownloadListAdapter && ((binding as DownloadTabBinding).downloadList.adapter as DownloadListAdapter).selectionMode) {
                            it.updateBottomBar(false)
                        } else {
                            it.updateBottomBar(true)
                        }
                    }

                    // Light status bar icons unless the app runs in night mode
                    setStatusBarMode(!((com.google.gson.internal.e_2.m().resources.configuration.uiMode and 0x30) == 32))

                    val model = viewModel
                    // Runs on AppScope, not lifecycleScope, so the load is not cancelled with the
                    // fragment. A new load starts on each show.
                    AppScope.launch { LoadDownloadsTask(model).run() }
                }
            }
        }

        override fun initObservers() {
            // Observers 0, 1 and 2 are registered under the class names of UrlEntry, LocalDownload
            // and DownloadRefreshEvent, with this fragment as the first argument.
            b_2.v(UrlEntry::class.java.name).a(this, DownloadListObserver(this, 0))
            b_2.v(LocalDownload::class.java.name).a(this, DownloadListObserver(this, 1))
            b_2.v(DownloadRefreshEvent::class.java.name).a(this, DownloadListObserver(this, 2))
            // Both collectors run in lifecycleScope, so they stop when the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch { DownloadTabCollector(this@DownloadTabFragment).collect() }
            lifecycleScope.launch { LifecycleStartedCollector(this@DownloadTabFragment) }
        }

        override fun initView(view: View) {
            // The top padding is applied only outside editMode; in editMode the back arrow is
            // shown instead.
            if (!editMode) {
                val statusBarHeight = SerialHelpers.loadCachedVersion()
                (binding as DownloadTabBinding).rootView.setPadding(0, statusBarHeight, 0, 0)
            } else {
                (binding as DownloadTabBinding).ivTitleBack.visibility = View.VISIBLE
            }

            // Each click listener gets its own click state holder
            val ivTitleBack = (binding as DownloadTabBinding).ivTitleBack
            val backClickState = o_2.u(ivTitleBack, "ivTitleBack")
            ivTitleBack.setOnClickListener(TabActionClickListener(backClickState, this, 0))

            (binding as DownloadTabBinding).searchbar.onSearchText = { ActionLambda(this, 9)(it) }
            (binding as DownloadTabBinding).searchbar.onCancel = { androidx.activity.e_2(this, 15).invoke() }

            val ivMore = (binding as DownloadTabBinding).ivMore
            val moreClickState = o_2.u(ivMore, "ivMore")
            ivMore.setOnClickListener(TabActionClickListener(moreClickState, this, 1))

            val tvCancel = (binding as DownloadTabBinding).tvCancel
            val cancelClickState = o_2.v(tvCancel, "tvCancel")
            tvCancel.setOnClickListener(TabActionClickListener(cancelClickState, this, 2))

            val ivCheck = (binding as DownloadTabBinding).ivCheck
            val checkClickState = o_2.u(ivCheck, "ivCheck")
            ivCheck.setOnClickListener(TabActionClickListener(checkClickState, this, 3))

            val llAllPause: View = (binding as DownloadTabBinding).llAllPause
            // The pause, stop and resume rows get a fresh Ref.LongRef instead of an o_2 result.
            // Listener codes 4 to 6 tell them apart.
            llAllPause.setOnClickListener(TabActionClickListener(Ref.LongRef(), this, 4))

            val llAllStop: View = (binding as DownloadTabBinding).llAllStop
            llAllStop.setOnClickListener(TabActionClickListener(Ref.LongRef(), this, 5))

            val llAllResume: View = (binding as DownloadTabBinding).llAllResume
            llAllResume.setOnClickListener(TabActionClickListener(Ref.LongRef(), this, 6))

            val tvEmpty = (binding as DownloadTabBinding).inVideoEmpty.tvEmpty as AppCompatTextView
            val emptyClickState = o_2.v(tvEmpty, "tvEmpty")
            tvEmpty.setOnClickListener(TabActionClickListener(emptyClickState, this, 7))

            // Sends ShowProgressEvent(false) through the same class-name lookup used in
            // initObservers.
            b_2.v(ShowProgressEvent::class.java.name).e(ShowProgressEvent(false))

            (binding as DownloadTabBinding).llEmpty.visibility = View.GONE
            val adapter = DownloadListAdapter(this)
            val layoutManager = LinearLayoutManager(view.context)
            val downloadList = (binding as DownloadTabBinding).downloadList
            downloadList.layoutManager = layoutManager
            (downloadList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The adapter is set last. updateButtons, exitEditMode and isStatusBarLight all read
            // it from the list.
            downloadList.adapter = adapter
        }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: DownloadTabFragment): DownloadTabBinding {
            // Casts without a null check, so it throws if the binding does not exist.
            return fragment.binding as DownloadTabBinding
        }
    }
}
