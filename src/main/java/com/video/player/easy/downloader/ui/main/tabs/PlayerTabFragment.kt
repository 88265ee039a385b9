/*
 * Shows the player tab: a horizontal row of folder categories above a ViewPager with one page for
 * each folder. setupViews installs both adapters, loadData asks the activity-scoped
 * SortKeyProvider to load folders, and observeViewModel copies each folder list it emits into the
 * two adapters. refresh runs on resume, when the tab is unhidden and from observeEvents. It resets
 * page state, updates the bottom bar and status bar, and jumps to any requested page. The
 * pageViewLogged flag is cleared on hide and on pause, so the page-view event and the banner
 * scheduling happen once each time the tab becomes visible.
 */
package com.video.player.easy.downloader.ui.main.tabs

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.b_2
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentTabPlayerBinding
import app.browser.PrefsStore
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.base.BaseTabFragment
import com.video.player.easy.downloader.ui.main.MainActivity
import com.video.player.easy.downloader.ui.main.widget.SnappingLinearLayoutManager
import app.dialog2.LoadingDialog
import playertab.CategoryAdapter
import playertab.PageChangeListener
import playertab.PlayerTabAdapter
import app.report.EventReporter
import search.PopupMenu
import app.serial.SerialHelpers
import subscription.SubscriptionManager
import app.download.tasks2.SortKeyProvider

class PlayerTabFragment : BaseTabFragment<FragmentTabPlayerBinding>() {

    // The activity's: a tab switch replaces this fragment, which clears its own view models (and their loads).
    private val viewModel: SortKeyProvider by activityViewModels()
    private var showCategories = true
    private var categoryAdapter: PopupMenu? = null
    private var pagerAdapter: LoadingDialog? = null
    /**
     * -1 means no page is pending; refresh jumps to any value of 0 or more and then sets it back
     * to -1.
     */
    private var pendingPage: Int = -1
    /**
     * 66dp is converted with the system display metrics, not the activity's, and truncated by
     * toInt. At density 2.625 it gives 173.25, so 173px. It is read through thumbWidthPx.
     */
    private val tabWidthPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 66f, Resources.getSystem().displayMetrics
    ).toInt()
    /**
     * 16dp converted the same way, e.g. 42px at density 2.625; read through rowMarginPx.
     */
    private val marginPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
    ).toInt()
    /**
     * 8dp, e.g. 21px at density 2.625; read through rowPaddingPx.
     */
    private val paddingPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
    ).toInt()
    private var immersive = false
    /** 标记是否已经上报过 Page_View，避免重复上报 */
    private var pageViewLogged = false

    override fun createBinding(inflater: LayoutInflater): FragmentTabPlayerBinding {
        return FragmentTabPlayerBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        fun bindingOf(fragment: PlayerTabFragment): FragmentTabPlayerBinding = fragment.binding
    }

    /** The pager: one page a folder, each page listing that folder's downloads. */
    typealias PlayerTabAdapter = app.download.callbacks.PlaylistAdapter
    /** A page's list of files. */
    typealias VideoFileAdapter = app.download.callbacks.PlayerVideoAdapter

    /** Set before the fragment is added: PlayerActivity shows the tab full screen with a back button. */
    fun setImmersiveMode(value: Boolean) { immersive = value }
    fun isImmersiveMode() = immersive
    /**
     * Wraps the already-resolved view model in a Lazy; building it reads the activityViewModels
     * delegate, so the fragment must already be attached to an activity.
     */
    val viewModelLazy: Lazy<SortKeyProvider> get() = lazyOf(viewModel)
    /** The row's more-options menu, and the progress dialog of a file action. */
    var menuPopup: PopupMenu?
        get() = categoryAdapter
        set(value) { categoryAdapter = value }
    var loadingDialog: LoadingDialog?
        get() = pagerAdapter
        set(value) { pagerAdapter = value }
    val thumbWidthPx: Int get() = tabWidthPx
    /** The folder list is loading. */
    var isLoading = false
    val rowMarginPx: Int get() = marginPx
    val rowPaddingPx: Int get() = paddingPx
    /** The page the next refresh jumps to (a shortcut or the tab switcher asks for one). */
    var requestedPage: Int
        get() = pendingPage
        set(value) { pendingPage = value }

    /** Folders from loadFolders fill the category row and the pager; its callback redraws both. */
    override fun observeViewModel() {
        // The category adapter gets a fresh ArrayList copy of the folders, while the pager's
        // groups list is emptied and refilled in place, so the pager adapter keeps the same list
        // object.
        viewModel.folders.observe(viewLifecycleOwner) { folders ->
            (binding.rvCategory.adapter as CategoryAdapter).submitList(ArrayList(folders))
            (binding.vp.adapter as PlayerTabAdapter).groups.apply { clear(); addAll(folders) }
        }
    }

    override fun setupViews(view: View) {
        // 非 immersive 时为顶部留出内边距，否则显示返回按钮
        if (!immersive) {
            // The top padding is whatever SerialHelpers.loadCachedVersion returns, applied as
            // pixels to the root view.
            val top = SerialHelpers.loadCachedVersion()
            binding.root.setPadding(0, top, 0, 0)
        } else {
            // 显示返回按钮
            binding.ivTitleBack.visibility = View.VISIBLE
        }

        // All click and adapter setup here is skipped when there is no activity; the adapter casts
        // in observeViewModel and refresh expect these adapters to have been set.
        activity?.let { activity ->
            binding.llAll.setOnClickListener {
                SimpleActivity.start(
                    activity,
                    activity.getString(R.string.common_tools_storage),
                    StorageFragment::class.java
                )
            }

            // 设置分类 RecyclerView
            binding.rvCategory.apply {
                layoutManager = SnappingLinearLayoutManager(activity)
                adapter = CategoryAdapter(this@PlayerTabFragment)
            }

            // 设置 ViewPager
            binding.vp.apply {
                adapter = PlayerTabAdapter(this@PlayerTabFragment)
                registerOnPageChangeCallback(PageChangeListener(this@PlayerTabFragment))
            }
        }

        binding.ivTitleBack.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun observeEvents() {
        b_2.v(SubscriptionManager::class.java.name).a(this) {
            refresh()
        }
    }

    override fun loadData() {
        activity?.let {
            // Needs a non-null activity; when the load finishes, both adapters redraw their whole
            // data set.
            viewModel.loadFolders(it) {
                binding.rvCategory.adapter?.notifyDataSetChanged()
                binding.vp.adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun refresh() {
        // A hidden tab does nothing; onHiddenChanged(false) calls refresh again once the tab is
        // shown.
        if (isHidden) return
        // Any exception inside is swallowed. Because runCatching is inline, the return below
        // leaves refresh itself, skipping the adapter reset and the page jump, so a pending page
        // waits for the next refresh.
        runCatching {
            // DEFAULT_INDEX is written back to this stored int only when it holds some other
            // value, so repeated refreshes do not write.
            if (PrefsStore.getInt(
                    "fpXoZayvYU",
                    0
                ) != PlayerTabFragment.DEFAULT_INDEX
            ) {
                PrefsStore.putInt(PlayerTabFragment.DEFAULT_INDEX, "fpXoZayvYU")
            }
            val activity = activity
            if (activity != null) {
                if (activity is MainActivity) {
                    if (activity.coverShown) {
                        return
                    }
                    activity.updateBottomBar(true)
                }
                // Night mode is read from the application's configuration. uiMode masked with
                // UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES only in dark theme, so
                // setStatusBarMode gets false then and true otherwise.
                val nightMode = (BaseApplication.m().resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                setStatusBarMode(!nightMode)
            }
            if (!showCategories && (binding.rvCategory.adapter as CategoryAdapter).itemCount == 0) {
                // 分类为空时重新加载
                loadData()
            } else {
                // Clears each item's selected and expanded flags, so coming back to the tab shows
                // every item collapsed with nothing selected.
                val adapter = binding.vp.adapter as PlayerTabAdapter
                adapter.items.forEach { item ->
                    item.selected = false
                    item.expanded = false
                }
                adapter.notifyDataSetChanged()
            }

            if (pendingPage >= 0) {
                // Jumps without animation. For example, requestedPage = 2 shows the third page and
                // then resets to -1, so later refreshes stay where the user is.
                binding.vp.setCurrentItem(pendingPage, false)
                pendingPage = -1
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Clearing the flag on hide, as onPause also does, lets the next showing of the tab report
        // the page view again.
        if (hidden) {
            // Fragment隐藏时，取消banner刷新调度
            pageViewLogged = false
            (activity as? MainActivity)?.cancelBannerRefresh("PlayerTabFragment", "onHiddenChanged")
        } else {
            // Fragment变为可见时，记录Page_View并刷新
            if (!pageViewLogged) {
                pageViewLogged = true
                EventReporter.reportEvent("ED_Player_page_view", null)
                (activity as? MainActivity)?.scheduleBannerRefresh("PlayerTabFragment", "onHiddenChanged")
            }
            refresh()
        }
    }
    override fun onPause() {
        super.onPause()
        // Fragment暂停时，取消banner刷新调度
        try {
            pageViewLogged = false
            (activity as? MainActivity)?.cancelBannerRefresh("PlayerTabFragment", "onPause")
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // onHiddenChanged(false) checks the same flag, so whichever of the two runs first reports
        // the page view and schedules the banner; the other skips both.
        if (!pageViewLogged) {
            pageViewLogged = true
            // 触发banner刷新调度，并记录Page_View
            (activity as? MainActivity)?.scheduleBannerRefresh("PlayerTabFragment", "onResume")
            EventReporter.reportEvent("ED_Player_page_view", null)
        }
    }
    
    override fun snapshot(): Bitmap? {
        // Any failure while drawing the root into a bitmap yields null instead of throwing.
        return runCatching {
            BaseTabFragment.captureBitmap(binding.root)
        }.getOrNull()
    }
}
