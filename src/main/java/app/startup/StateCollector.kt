/*
 * Routes each value from a flow to a target chosen by the integer type given at construction. Type
 * 0 stores a profile on a StartupViewModel. Type 1 updates preferences after a successful
 * response. Type 2 sizes and fills a fragment's navigation table from a list. Any other type saves
 * goods and publishes them, or publishes an error, on a VipViewModel.
 */
package app.startup

import app.api.ApiResponse
import app.api.GoodsList
import app.ui.binding.FragmentBrowserBinding
import app.browser.PrefsStore
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import com.video.player.easy.downloader.ui.main.widget.StickeyNestedScrollLayout
import com.video.player.easy.downloader.ui.navigation.NavigationTableView
import kotlinx.coroutines.flow.FlowCollector
import subscription.VipViewModel
import app.util.DensityUtils

/**
 * The expected class of target depends on type, and a mismatch throws ClassCastException at the
 * cast.
 */
class StateCollector(private val target: Any, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                (target as StartupViewModel).profile
                    .set(value as Profile?)
            }

            1 -> handleResult(value as ApiResponse<*>)

            2 -> {
                // A null list ends this emit without touching the fragment.
                val items = value as List<*>? ?: return
                val fragment = target as WebViewTabFragment
                try {
                    // isPaused works as a once-only guard here, so lists after the first do not
                    // redo the layout.
                    if (!fragment.isPaused) {
                        fragment.isPaused = true
                        // The height uses rows of five 80dp cells plus 46dp and 8dp. For example,
                        // 7 items give ceil(10/5) = 2 rows, so about 160 + 46 + 8 dp.
                        fragment.toolbarHeight =
                            kotlin.math.ceil((items.size + 3) / 5.0)
                                .times(DensityUtils.dpToPx(80f).toDouble())
                                .plus(DensityUtils.dpToPx(46f))
                                .toInt() + DensityUtils.dpToPx(8f)

                        ((fragment.binding!! as FragmentBrowserBinding).content.scrollLayout as StickeyNestedScrollLayout)
                            .topHeight = fragment.toolbarHeight
                        ((fragment.binding!! as FragmentBrowserBinding).content.navigationTable as NavigationTableView)
                            .setData(items.filterIsInstance<app.bookmark.NavigationItem2>())
                    }
                } catch (e: Exception) {
                    // Layout failures are ignored
                }
            }

            else -> handleResult(value as ApiResponse<*>)
        }
    }

    /**
     * Type 1 only checks the code and writes preferences; other types require target to be a
     * VipViewModel.
     */
    suspend fun handleResult(result: ApiResponse<*>) {
        if (type == 1) {
            // On code 0, this removes one key and saves target under another; any other code
            // changes nothing.
            if (result.code == 0) {
                PrefsStore.remove("bwagBkITok")
                PrefsStore.putValue(target as String, "hNTGyTRCiI")
            }
            return
        }

        // A nonzero code or missing data is published as an error.
        if (result.code != 0 || result.data == null) {
            (target as VipViewModel).errorMessage.publish(true)
            return
        }

        (result.data as GoodsList).items?.takeIf { it.isNotEmpty() }?.let { items ->
            PrefsStore.putValue(System.currentTimeMillis(), "gskAcewedB")
            // The current time in milliseconds is stored before the list, and an empty or null
            // list is reported as an error, like a failed response.
            PrefsStore.putList(items, "aHjaFKTtLS")

            (target as VipViewModel).purchaseState.publish(items)
        } ?: run {
            (target as VipViewModel).errorMessage.publish(true)
        }
    }
}
