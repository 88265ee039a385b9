/*
 * Shows a two-column grid of tab thumbnails for either the normal or the private tab list held by
 * TabNavigator, with a sliding indicator under the two mode labels. setupViews installs the
 * layout, adapter and click listeners first; setupTabAdapter then loads the default home bitmap,
 * moves the indicator to the navigator's mode and fills the grid through refreshTabs. removeTab
 * edits the navigator's list for the page on screen, repairs the current index and fragment when
 * that list belongs to the active mode, deletes the tab's saved files, and then updates the local
 * copy and the adapter. updateEmptyState decides what an empty list leads to, onBackPressed
 * selects or creates a tab before finishing, and onDestroy recycles the held bitmaps.
 */
package app.tab

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Window

import androidx.core.view.isVisible
import androidx.emoji2.text.o_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.actions.TabClickListener
import app.report.EventReporter
import app.common.TabLayoutListener
import app.screenshot.ScreenshotEntry
import app.screenshot.TabNavigator
import com.blankj.utilcode.util.BarUtils
import app.ui.binding.ActivitySwitchTabBinding
import app.util.ResourceUtils

import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.tabs.DownloadTabFragment
import com.video.player.easy.downloader.ui.main.tabs.PlayerTabFragment
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment

import kotlinx.coroutines.launch

import com.video.player.easy.downloader.ui.base.BaseActivity

import java.io.File

abstract class SwitchTabActivity2 : BaseActivity<ActivitySwitchTabBinding>() {

    /**
     * Every non-null bitmap in this map is recycled in onDestroy, so no entry may be drawn after
     * the activity is destroyed.
     */
    val screenshotCache = HashMap<String, Bitmap?>()

    var defaultHomeBitmap: Bitmap? = null
    /**
     * The navigator's mode when the screen opened; onBackPressed uses it to choose which list to
     * return to, while showingPrivate follows the page on screen and drives removeTab and
     * updateEmptyState.
     */
    var privateMode = false
    var showingPrivate = false
    /**
     * While this or isClosing is true, onBackPressed returns without acting.
     */
    var busy = false
    /**
     * Kept so that animateIndicator can cancel a running slide before it starts the next one;
     * otherwise two animators would write translationX at once.
     */
    var slideAnimator: ValueAnimator? = null
    /**
     * Copy made by refreshTabs; removeTab deletes from it at the same index as from the
     * navigator's list, so both lists must keep the same order.
     */
    var tabList: ArrayList<ScreenshotEntry>? = null
    var isClosing = false
    var lastRemovedIndex = -1

    override fun finish() {
        super.finish()
    }

    override fun inflateBinding(): ActivitySwitchTabBinding {
        return ActivitySwitchTabBinding.inflate(layoutInflater, null, false)
    }

    override fun setupTabAdapter() {
        // decodeFile yields null when the file is missing or cannot be decoded, so this field may
        // stay null.
        defaultHomeBitmap = BitmapFactory.decodeFile(
            BaseApplication.getApp().filesDir.absolutePath + File.separator + "defaultHome"
        )
        (binding.rvTabs.adapter as? TabAdapter)?.also { adapter ->
            adapter.registerAdapterDataObserver(ScrollToTopObserver(this))
            // Runs only when the adapter is the TabAdapter that setupViews installs, so setupViews
            // must run first; the indicator and the list both start from the navigator's current
            // mode.
            animateIndicator(TabNavigator.privateMode)
            refreshTabs(TabNavigator.privateMode)
            binding.rvTabs.viewTreeObserver.addOnGlobalLayoutListener(TabLayoutListener(this, 5))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        EventReporter.reportEvent("ED_Tabs_page_count", null)
        privateMode = TabNavigator.privateMode
        // The page on screen starts out as the navigator's mode.
        showingPrivate = privateMode

        yl.d0_2.k1(this, getColor(R.color.c1_1))
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // True unless the night bits of uiMode equal UI_MODE_NIGHT_YES; for example,
        // UI_MODE_NIGHT_NO or an undefined night mode both give true.
        val isLightBg =
            (ResourceUtils.getConfiguration2().uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        yl.d0_2.l1(window, isLightBg)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, statusBarHeight, 0, 0)

        // Half the screen width matches the 0 to width/2 slide in animateIndicator; a 1080 px
        // screen gives a 540 px indicator that moves 540 px.
        binding.scrollIndicator.layoutParams.width = Resources.getSystem().displayMetrics.widthPixels / 2

        binding.flBlock.setOnClickListener(TabClickListener(4))
        binding.flBlock.isVisible = false

        binding.rvTabs.layoutManager = GridLayoutManager(this, 2)
        binding.rvTabs.adapter = TabAdapter(this)
        // Each action button gets this activity and its own number: 0 for back, 1 add, 2 delete, 3
        // the private label, 4 the normal label.
        binding.ivBack.let { view ->
            view.setOnClickListener(TabActionClickListener(o_2.u(view, "ivBack"), this, 0))
        }

        binding.rvTabs.setItemAnimator(TabItemAnimator(this))

        binding.ivAdd.let { view ->
            view.setOnClickListener(TabActionClickListener(o_2.u(view, "ivAdd"), this, 1))
        }
        binding.ivDelete.let { view ->
            view.setOnClickListener(TabActionClickListener(o_2.u(view, "ivDelete"), this, 2))
        }
        binding.rvTabs.addOnScrollListener(TabScrollListener(this))
        binding.tvNotrace.let { view ->
            view.setOnClickListener(TabActionClickListener(o_2.t(view, "tvNotrace"), this, 3))
        }
        binding.tvNormal.let { view ->
            view.setOnClickListener(TabActionClickListener(o_2.t(view, "tvNormal"), this, 4))
        }
    }

    override fun onBackPressed() {
        // Ignores back presses while the screen is closing or busy.
        if (isClosing || busy) return
        try {
            // The list of the mode the screen opened in still has tabs: return to the current tab,
            // or to the first one when the index is -1.
            if (TabNavigator.getTabList(privateMode).isNotEmpty()) {
                animateIndicator(privateMode)
                showingPrivate = privateMode
                val index = TabNavigator.currentIndex

                TabNavigator.selectTab(if (index != -1) index else 0, null)
            } else if (privateMode) {
                showingPrivate = false
                animateIndicator(false)
                var savedIndex = TabNavigator.getSavedIndex()
                if (savedIndex == -1) savedIndex = 0

                TabNavigator.setPrivateMode(false)
                val normalList = TabNavigator.getTabList(false)
                if (normalList.isNotEmpty() && savedIndex >= 0) {
                    TabNavigator.selectTab(savedIndex, null)
                } else {
                    TabNavigator.addWebTab(0, "about:blank")
                }
            } else {
                // The normal list is empty, so a blank web tab is inserted at position 0.
                showingPrivate = false

                TabNavigator.addWebTab(0, "about:blank")
            }
            // Reached only if no step above threw; any Throwable ends the method silently and
            // leaves the activity open.
            finish()
        } catch (_: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature only takes effect before the window's content is set, so it comes ahead
        // of super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Runs after super.onDestroy; any error while recycling is ignored.
            screenshotCache.values.forEach { it?.recycle() }
            defaultHomeBitmap?.recycle()
        } catch (_: Throwable) {
        }
    }

    /**
     * true slides the indicator from 0 to half the screen width, false slides it back. Each slide
     * starts from a fixed end rather than from the current translationX, so cancelling a slide
     * partway makes the next one jump to its start.
     */
    fun animateIndicator(toRight: Boolean) {
        if (toRight) {
            slideAnimator?.cancel()
            ValueAnimator.ofFloat(
                0f,
                Resources.getSystem().displayMetrics.widthPixels / 2.0f
            ).apply {
                addUpdateListener { anim ->
                    binding.scrollIndicator.translationX = anim.animatedValue as Float
                }
                duration = 300L
            }.also {
                it.start()
                slideAnimator = it
            }
            // True marks the private label selected and false the normal label.
            binding.tvNormal.setSelected(false)
            binding.tvNotrace.setSelected(true)
        } else {
            slideAnimator?.cancel()
            ValueAnimator.ofFloat(
                Resources.getSystem().displayMetrics.widthPixels / 2.0f,
                0f
            ).apply {
                addUpdateListener { anim ->
                    binding.scrollIndicator.translationX = anim.animatedValue as Float
                }
                duration = 300L
            }.also {
                it.start()
                slideAnimator = it
            }
            binding.tvNormal.setSelected(true)
            binding.tvNotrace.setSelected(false)
        }
    }

    fun updateEmptyState() {
        val count = tabList?.size ?: 0
        // The title count comes from tabList, not from the navigator; a non-empty list needs
        // nothing more.
        binding.tvTitle.setText(getString(R.string.ED_tabs_count, count.toString()))
        if (count != 0) return
        // An empty private page shows the empty view and greys out delete; an empty normal page
        // covers the screen with flBlock, opens a blank web tab and closes the screen.
        if (showingPrivate) {
            binding.llEmpty.isVisible = true
            binding.ivDelete.isEnabled = false
            binding.ivDelete.setColorFilter(
                getColor(R.color.c4),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.flBlock.isVisible = true
            lifecycleScope.launch {
                TabNavigator.addWebTab(0, "about:blank")
                finish()
            }
        }
    }

    fun removeTab(index: Int) {
        // Read once so that every step below works on the same page, even if showingPrivate
        // changes during the call.
        val usePrivate = showingPrivate
        var shotId = -1
        try {
            // The list is picked from the page being shown, not from the navigator's mode, so
            // deleting on the private page while normal browsing is active edits the private list
            // and leaves the current tab of the active mode as it is.
            val tabs = if (usePrivate) TabNavigator.privateTabs else TabNavigator.normalTabs
            // The id is read before removal because it names the saved files deleted further down.
            shotId = tabs[index].shotId
            tabs.removeAt(index)
            when {
                // The list edited is not the active mode's list, so the navigator's index and
                // fragment stay as they are.
                usePrivate != TabNavigator.privateMode -> {}
                // The active list is now empty: the index resets to 0 and no fragment stays
                // current; a web fragment first marks browserState as configured.
                tabs.isEmpty() -> {
                    TabNavigator.currentIndex = 0
                    val fragment = TabNavigator.currentFragment
                    if (fragment is WebViewTabFragment) {
                        TabNavigator.browserState?.configured = true
                    }
                    TabNavigator.currentFragment = null
                }

                // The current tab was removed: the index keeps pointing at the tab that moved into
                // its slot, or steps back when the last slot was removed. With 3 tabs and current
                // 2, removing 2 leaves size 2, so the index becomes 1.
                TabNavigator.currentIndex == index -> {
                    val fragment = TabNavigator.currentFragment
                    if (fragment is WebViewTabFragment) {
                        TabNavigator.browserState?.configured = true
                    }
                    if (index == tabs.size) {
                        TabNavigator.currentIndex = tabs.size - 1
                    }
                    // The id of the new current tab decides which of the three fragment slots
                    // becomes current.
                    val pendingId = tabs[TabNavigator.currentIndex].shotId
                    val fragments = TabNavigator.fragments

                    // -2 marks the player tab, -1 the download tab, anything else a web tab
                    when (pendingId) {
                        -2 -> {
                            // A slot is filled once: an instance already held by the host is
                            // reused, and a new fragment is made only when none is found.
                            if (fragments[2] == null) {
                                fragments[2] =
                                    (TabNavigator.fragmentHost?.findTab(PlayerTabFragment::class.java) as? PlayerTabFragment)
                                        ?: PlayerTabFragment()
                            }
                            TabNavigator.currentFragment = fragments[2]
                        }

                        -1 -> {
                            if (fragments[1] == null) {
                                fragments[1] =
                                    (TabNavigator.fragmentHost?.findTab(DownloadTabFragment::class.java) as? DownloadTabFragment)
                                        ?: DownloadTabFragment()
                            }
                            TabNavigator.currentFragment = fragments[1]
                        }

                        else -> {
                            if (fragments[0] == null) {
                                fragments[0] =
                                    (TabNavigator.fragmentHost?.findTab(WebViewTabFragment::class.java) as? WebViewTabFragment)
                                        ?: WebViewTabFragment()
                            }
                            TabNavigator.currentFragment = fragments[0]
                        }
                    }
                }

                // A tab before the current one was removed, so the index shifts down; with current
                // 3, removing 1 gives 2.
                index <= TabNavigator.currentIndex -> {
                    TabNavigator.currentIndex--
                }
            }

            // Saved only after the index has been repaired, so the stored state matches the edited
            // list.
            TabNavigator.persistTabs()

            val application = BaseApplication.getApp()
            // Both the saved bundle and the screenshot file are named after the removed tab's id.
            TabNavigator.deleteFile("BUNDLE_SAVE_$shotId", application)
            com.blankj.utilcode.util.a_2.d(File(BaseApplication.getApp().filesDir, "BUNDLE_SHOT_$shotId"))
        } catch (_: Throwable) {
        }

        // Runs even when the navigator steps above threw, so the grid always drops the item.
        tabList?.removeAt(index)
        binding.rvTabs.adapter?.notifyItemRemoved(index)
        if (index != 0) {
            // The item just before the removed one is rebound with the payload false.
            binding.rvTabs.adapter?.notifyItemChanged(index - 1, false)
        }
        lastRemovedIndex = -1
        updateEmptyState()
    }


    fun refreshTabs(privateMode: Boolean) {
        // A copy, so later removals from tabList do not change the navigator's list.
        val refreshed = ArrayList(TabNavigator.getTabList(privateMode))
        binding.tvTitle.text = getString(R.string.ED_tabs_count, refreshed.size.toString())

        // A non-empty list hides the empty view and enables delete in its normal tint; an empty
        // list shows the empty view and disables delete with the grey tint.
        if (refreshed.size > 0) {
            binding.llEmpty.isVisible = false
            binding.ivDelete.isEnabled = true
            binding.ivDelete.setColorFilter(
                getColor(R.color.i1),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.llEmpty.isVisible = true
            binding.ivDelete.isEnabled = false
            binding.ivDelete.setColorFilter(
                getColor(R.color.c4),
                PorterDuff.Mode.SRC_IN
            )
        }

        tabList = refreshed
        (binding.rvTabs.adapter as? TabAdapter)?.apply {
            // Selection is set only when currentIndex is inside the list; -1 (no tab) selects none.
            if (TabNavigator.currentIndex in refreshed.indices) {
                selectedItem = refreshed[TabNavigator.currentIndex]
            }
            submitList(refreshed as List<Any>)
        }
    }

    companion object {
        /** The tab shown when none was chosen. */
        @JvmField var defaultIndex = 0
    }
}
