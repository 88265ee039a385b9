/*
 * Runs a search screen: it builds its view binding, shows recent history or an incoming URL, and
 * hands each typed or picked query to a browser tab or back to the caller as a result. The first
 * argument of `closeSearch` decides whether a history row is saved, `submitSearch` passes its own
 * `fromHistory` flag there, and every path through `submitSearch` ends in `closeSearch`.
 * `adEnabled`, `isClosing` and `nativeAd` are shared by `showNativeAd`, `updateAdVisibility` and
 * `closeSearch`, so one native ad is shown at most and none comes back once closing starts. Ad,
 * history and suggestion lists are refreshed through the view model, whose two lists are watched
 * by observers set up in `setupViews`.
 */
package app.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.bidding.NativeAd2
import app.actions.ActivityActionDispatch
import app.actions.TabClickListener
import app.ads2.AdManager
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.bookmark.SearchHistoryItem
import app.browser.AppScope
import app.browser.PrefsStore
import app.browser.SearchEngines
import app.browser.SessionClock
import app.browser.UrlUtils
import app.collections.ListUtils2
import app.collections.MapFactory
import app.core.AppDispatchers
import app.core.AppState
import app.ui.list.ItemClickListener
import kotlinx.coroutines.launch
import app.feedback.ObserverAdapter
import app.report.EventReporter
import app.coroutines.CoroutineScopes
import app.screenshot.TabNavigator
import app.searchmodel.LoadHistoryTask
import app.searchmodel.SearchViewModel
import app.text.AdSdkConfig
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ReaderBinding
import ui.dialog.BaseActivity
import app.util.ResourceUtils
import app.views.ViewLookup
import com.video.player.easy.downloader.R
import com.video.player.easy.downloader.app.BaseApplication
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar
import com.video.player.easy.downloader.view.FlowLayout
import kotlin.jvm.internal.Ref

abstract class SearchActivity2 : BaseActivity() {

    companion object {
        @JvmField val urlPrefixes: ArrayList<String> = ListUtils2.toArrayList(arrayOf("www.", "m.", "wap.", ".", "/"))
        val urlSuffixes: List<String> = ListUtils2.toArrayList(arrayOf(".", "/", ".com", ".net", ".org"))
        /**
         * Maps a locale key to a domain suffix, so "en" gives ".us" and "pt_br" gives ".br"; a key
         * not listed gives null from the map.
         */
        val localeDomains: Map<String, String> = MapFactory.of(
            Pair("zh_CN", ".cn"),
            Pair("en", ".us"),
            Pair("ru", ".ru"),
            Pair("pt_br", ".br"),
            Pair("es", ".mx"),
            Pair("id", ".id"),
            Pair("arb", ".sa"),
            Pair("th", ".th"),
            Pair("vn", ".vn"),
        )
    }

    /**
     * The ad now shown, kept so it can be destroyed when `AdManager` returns a different one.
     */
    var nativeAd: NativeAd2? = null
    var adEnabled = false
    /**
     * Set at the start of `closeSearch` and never cleared here, so `updateAdVisibility` stops
     * reloading the ad once the screen is finishing.
     */
    var isClosing = false
    /**
     * Read from the `KEY_FROM` extra in `setupViews`; `submitSearch` branches on it, with 0 the
     * default when the extra is absent.
     */
    var fromSource = 0
    /**
     * Holds the delete button after `setupViews` detaches it from its parent, so it stays
     * reachable though out of the layout.
     */
    var deleteContainer: FrameLayout? = null

    val defaultText: String = ""
    var searchUrl: String = ""
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on the first `getViewModel` call and scoped to this activity's view model store, so it
     * lives across configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        SearchViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    /**
     * `false` means the animations added to this set keep their own interpolators.
     */
    val animationSet = AnimationSet(false)
    val backCallback = androidx.activity.j_2(this, 29)

    fun getViewModel(): SearchViewModel = viewModelLazy.value

    /**
     * Throws `NullPointerException` while `binding` is null and `ClassCastException` if it is any
     * other binding type.
     */
    fun getBinding(): ReaderBinding = binding!! as ReaderBinding

    /**
     * Checks run in order and most exit early: a stored count above zero hides the container, an
     * ad-free app returns at once, disabled ads hide it, and disallowed ads leave it as it is.
     * Only then is the ad requested; a null return keeps the earlier ad, and the final visibility
     * is VISIBLE only while ads are enabled and some ad is held.
     */
    fun showNativeAd(reload: Boolean) {
        val storedCount = PrefsStore.getInt("WisqCNYCNg", 0)
        if (storedCount > 0) {
            getBinding().rlAdParent.setVisibility(View.GONE)
            return
        }
        if (BaseApplication.adFree) return
        if (!adEnabled) {
            getBinding().rlAdParent.setVisibility(View.GONE)
            return
        }
        if (shouldHideAds()) return
        getBinding().rlAdParent.setVisibility(View.VISIBLE)
        val rlAd = getBinding().rlAd
        val ad = AdManager.showNativeAd(
            R.layout.native_search,
            this,
            rlAd,
            com.facebook.internal.g_2(this, 11),
            "FD_Search_Bar_Native",
            reload,
        )
        if (ad != null) {
            // Destroys the old ad only when a different object came back, so an ad returned again
            // is not torn down while still shown.
            if (nativeAd !== ad) nativeAd?.destroy()
            nativeAd = ad
        }
        val target = getBinding().rlAdParent
        val newVisibility = when {
            !adEnabled || nativeAd == null -> View.GONE
            else -> View.VISIBLE
        }
        target.setVisibility(newVisibility)
    }

    /** Ads are not shown to VIP users or before the ad SDKs may run. */
    private fun shouldHideAds(): Boolean = !AdManager.adsAllowed()

    /**
     * Disabling hides the container at once; enabling loads an ad only when the screen is not
     * closing and the container is not already visible, which keeps repeated calls from requesting
     * more ads.
     */
    fun updateAdVisibility(enabled: Boolean) {
        val wasClosing = isClosing
        adEnabled = enabled
        when {
            !enabled -> getBinding().rlAdParent.setVisibility(View.GONE)
            !wasClosing && getBinding().rlAdParent.getVisibility() != View.VISIBLE -> showNativeAd(false)
        }
    }

    /**
     * Inflates the layout and looks up each required child, throwing `NullPointerException` with
     * the missing view's resource name when one is absent. The incognito icon and title are looked
     * up inside the header view, not the root.
     */
    override fun createBinding(): LayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        val blocking = ViewLookup.findChild(R.id.blocking, view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.blocking)),
            )
        val clipBoardIcon = ViewLookup.findChild(R.id.clip_board_icon, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.clip_board_icon)),
            )
        val flDelete = ViewLookup.findChild(R.id.fl_delete, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.fl_delete)),
            )
        val flHistorys = ViewLookup.findChild(R.id.fl_historys, view) as FlowLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.fl_historys)),
            )
        val flSearch = ViewLookup.findChild(R.id.fl_search, view) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.fl_search)),
            )
        val headerNotrace = ViewLookup.findChild(R.id.header_notrace, view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.header_notrace)),
            )
        val ivIncognitoTop = ViewLookup.findChild(R.id.iv_incognito_top, headerNotrace) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(headerNotrace.getResources().getResourceName(R.id.iv_incognito_top)),
            )
        val tvIncognitoTitle = ViewLookup.findChild(R.id.tv_incognito_title, headerNotrace) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    .plus(headerNotrace.getResources().getResourceName(R.id.tv_incognito_title)),
            )
        val emptyStateBinding = EmptyStateBinding(
            headerNotrace as LinearLayoutCompat,
            ivIncognitoTop,
            tvIncognitoTitle,
            3,
        )
        val ivShare = ViewLookup.findChild(R.id.iv_share, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.iv_share)),
            )
        val llClipboard = ViewLookup.findChild(R.id.ll_clipboard, view) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.ll_clipboard)),
            )
        val rlAd = ViewLookup.findChild(R.id.rl_ad, view) as RelativeLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rl_ad)),
            )
        val rlAdParent = ViewLookup.findChild(R.id.rl_ad_parent, view) as RelativeLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rl_ad_parent)),
            )
        // The inflated root is the background layout itself, so a root of any other type throws
        // `ClassCastException` here.
        val rlBg = view as RelativeLayout
        val rvAutoTip = ViewLookup.findChild(R.id.rv_auto_tip, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rv_auto_tip)),
            )
        val rvSearch = ViewLookup.findChild(R.id.rv_search, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rv_search)),
            )
        val sibInput = ViewLookup.findChild(R.id.sib_input, view) as SearchInputBar?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.sib_input)),
            )
        val tvClipboard = ViewLookup.findChild(R.id.tv_clipboard, view) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tv_clipboard)),
            )
        val tvClipboardTip = ViewLookup.findChild(R.id.tv_clipboard_tip, view) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tv_clipboard_tip)),
            )
        return ReaderBinding(
            rlBg, blocking, flDelete, flHistorys, emptyStateBinding,
            rlAd, rlAdParent, rlBg, rvAutoTip, rvSearch, sibInput,
        )
    }

    /**
     * A missing `KEY_URL` extra counts as empty: the input bar gets action 0 and recent history is
     * loaded. Otherwise that URL is passed to `ShowUrlTask`. Both lists and `RecentSearches` are
     * cleared first so old rows do not show before the new ones arrive.
     */
    override fun loadIntentUrl() {
        val intentUrl = intent.getStringExtra("KEY_URL") ?: ""
        if (intentUrl.isEmpty()) getBinding().sibInput.setAction(0)
        getBinding().headerNotrace.getContainer().setVisibility(
            if (TabNavigator.privateMode) View.VISIBLE else View.GONE,
        )
        getBinding().rvSearch.setVisibility(View.GONE)
        // Private mode shows the incognito header and hides the history chips; normal mode shows
        // the chips but keeps the delete button hidden until rows come back.
        if (TabNavigator.privateMode) {
            getBinding().flHistorys.setVisibility(View.GONE)
        } else {
            getBinding().flHistorys.setVisibility(View.VISIBLE)
            getBinding().flDelete.setVisibility(View.GONE)
            getBinding().flHistorys.removeAllViews()
        }
        getBinding().flHistorys.removeAllViews()
        val vm = getViewModel()
        vm.historyItems.h(ArrayList())
        vm.suggestionItems.h(ArrayList())
        RecentSearches.items.clear()
        if (intentUrl.isEmpty()) {
            CoroutineScopes.defaultScope().launch(block = ShowHistoryTask(this, null))
        } else {
            val scope = CoroutineScopes.defaultScope()
            scope.launch(block = ShowUrlTask(this, intentUrl, null))
        }
    }

    /**
     * `KEY_FROM` is read first because `submitSearch` needs it. The status bar height goes into an
     * `IntRef` shared by the window listener and the top padding. Each click listener gets its own
     * `LongRef`, so one view's debounce does not block the other.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        fromSource = intent.getIntExtra("KEY_FROM", 0)
        EventReporter.reportEvent("ED_Brow_address_enter", null)
        val topInset = Ref.IntRef().apply { element = AppState.statusBarHeight() }
        AdSdkConfig.addWindowListener(
            window,
            androidx.fragment.app.d_2(19, this, topInset),
        )
        AppState.setStatusBarColor(
            this,
            getColor(R.color.c1),
        )
        // Masks the night-mode bits of `uiMode` (0x30) and compares them with 32, the night-yes
        // value; a light status bar is used only outside dark mode.
        val isCurrentDarkMode = (ResourceUtils.getConfiguration2().uiMode and 0x30) == 32
        AppState.setLightStatusBar(window, !isCurrentDarkMode)
        val viewBinding = getBinding()
        viewBinding.rlBg.setPadding(0, topInset.element, 0, 0)
        deleteContainer = viewBinding.flDelete
        (deleteContainer?.getParent() as? ViewGroup)?.removeView(deleteContainer)
        viewBinding.blocking.setOnClickListener(TabClickListener(3))
        val tipAdapter = TipAdapter(R.drawable.bg_ripple_rect_r45)
        viewBinding.rvAutoTip.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        viewBinding.rvAutoTip.setAdapter(tipAdapter)
        tipAdapter.submitList(urlPrefixes)
        tipAdapter.onItemClick = androidx.fragment.app.d_2(3, this, tipAdapter)
        val historyAdapter = HistoryAdapter(this)
        viewBinding.rvSearch.setLayoutManager(LinearLayoutManager(this))
        viewBinding.rvSearch.setAdapter(historyAdapter)
        val activityActions = ActivityActionDispatch(5, this, historyAdapter)
        historyAdapter.onItemClick = ItemClickListener { position, _ -> activityActions(position) }
        viewBinding.sibInput.setSearchCallback(SearchInputCallback(this))
        // Enabled before the first `showNativeAd` call, which would otherwise hide the ad
        // container.
        adEnabled = true
        showNativeAd(false)
        // Mode 0 of `SearchListObserver` handles history rows and mode 1 handles suggestions.
        getViewModel().historyItems.observe(this, ObserverAdapter(8, SearchListObserver(this, 0)))
        getViewModel().suggestionItems.observe(this, ObserverAdapter(8, SearchListObserver(this, 1)))
        // Mode 0 hides the keyboard on a background tap; mode 1 on the delete button asks before
        // clearing records.
        viewBinding.rlBg.setOnClickListener(SearchClickListener(Ref.LongRef(), this, 0))
        viewBinding.flDelete.setOnClickListener(SearchClickListener(Ref.LongRef(), this, 1))
    }

    override fun onBackPressed() {
        // When the keyboard is up, the first back press only hides it; a later one closes the
        // screen without saving history and with the exit transition.
        if (AdSdkConfig.isKeyboardShown(getBinding().sibInput.getContext() as Activity)) {
            getBinding().sibInput.hideSoftInput()
        } else {
            closeSearch(false, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // `super.onCreate`.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the window listener added in `setupViews`.
        AdSdkConfig.removeWindowListener(window)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears both lists and `RecentSearches`, then reloads history on the background dispatcher
     * only outside private mode, so private mode leaves the lists empty.
     */
    fun resetSearchData() {
        val vm = getViewModel()
        vm.historyItems.h(ArrayList())
        vm.suggestionItems.h(ArrayList())
        RecentSearches.items.clear()
        if (!TabNavigator.privateMode) {
            val vm2 = vm
            AppState.scopeOf(vm2).launch(AppDispatchers.background, block = LoadHistoryTask(vm2, null))
        }
    }

    /**
     * Saves `searchUrl` as a history row only when the first argument is true, private mode is off
     * and the URL is not empty. It then shows the blocking overlay and hides the input buttons
     * before finishing. `adjust` chooses between the shared-element exit and an immediate finish
     * with no animation.
     */
    fun closeSearch(fromBack: Boolean, adjust: Boolean) {
        isClosing = true
        if (fromBack && !TabNavigator.privateMode) {
            if (searchUrl.length > 0) {
                val searchUrlItem = SearchHistoryItem(
                    null,
                    SessionClock.currentSession(),
                    searchUrl,
                    System.currentTimeMillis(),
                    0,
                )
                AppScope.scope.launch(block = SaveHistoryTask(searchUrlItem, null))
            }
        }
        getBinding().blocking.setVisibility(View.VISIBLE)
        val bar = getBinding().sibInput
        bar.binding.inputField.setSelection(0)
        bar.binding.clearButton.setVisibility(View.GONE)
        bar.binding.actionButton.setVisibility(View.GONE)
        if (adjust) {
            finishAfterTransition()
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
        com.bumptech.glide.c_2.U(this).launch(block = CloseSearchTask(this, null))
    }

    fun submitSearch(query: String, fromHistory: Boolean) {
        // Source 0 opens the raw query in a tab. Sources 3 and 4 open a tab with a web URL as
        // given, or with a URL built from other text. Any other source returns that URL under
        // `KEY_RESULT_SEARCH_URL` with result code 1331. For example, "cats" from source 3 is not
        // a web URL, so the tab opens the URL that `buildSearchUrl` makes from it.
        if (fromSource != 0) {
            if (fromSource == 3 || fromSource == 4) {
                val url = if (!UrlUtils.isWebUrl(query)) SearchEngines.buildSearchUrl(query) else query
                TabNavigator.openTab(WebViewTabFragment::class.java, url)
                closeSearch(fromHistory, false)
            } else {
                val intent = Intent()
                intent.putExtra(
                    "KEY_RESULT_SEARCH_URL",
                    if (!UrlUtils.isWebUrl(query)) SearchEngines.buildSearchUrl(query) else query,
                )
                setResult(1331, intent)
                closeSearch(fromHistory, true)
            }
        } else {
            TabNavigator.openTab(WebViewTabFragment::class.java, query)
            closeSearch(fromHistory, false)
        }
    }

}
