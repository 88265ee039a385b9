/*
 * Overrides four hooks of b_2 for a browser tab. N, O and P end with the same cleanup. If the
 * activity is an AppCompatActivity, they pass the observer held in observerRef to its lifecycle's
 * b. Then they pass false to DensityUtils.pendingCallback and set that field to null. N and P also
 * click the tab's search field. O and P first hand false or true to the ResultCallback they
 * receive.
 */
package app.ui.common

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.b_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.y_2
import app.download.callbacks.TabOwner
import app.outline.ResultCallback
import app.util.DensityUtils
import app.ui.binding.FragmentBrowserBinding
import com.video.player.easy.downloader.ui.main.tabs.WebViewTabFragment
import kotlin.jvm.internal.Ref

class LifecycleDialogCallback(
    val owner: TabOwner,
    activity: FragmentActivity,
    val observerRef: Ref.ObjectRef<y_2?>
) : b_2() {

    val activity: Activity = activity

    /**
     * Cleanup comes after the click. pendingCallback is nulled after receiving false, so the ?. in
     * later handlers finds nothing to call.
     */
    override fun N() {
        val binding = WebViewTabFragment.requireBinding(owner.fragment)
        binding.btnSearch.performClick()

        // Detach the observer from the hosting activity and drop the pending callback
        observerRef.element?.let {
            (activity as? AppCompatActivity)?.lifecycle?.b(it)
        }
        DensityUtils.pendingCallback?.b(false)
        DensityUtils.pendingCallback = null
    }

    override fun O(resultCallback: ResultCallback) {
        resultCallback.b(false)
        observerRef.element?.let {
            (activity as? AppCompatActivity)?.lifecycle?.b(it)
        }
        DensityUtils.pendingCallback?.b(false)
        DensityUtils.pendingCallback = null
    }

    /**
     * Unlike O, this reports true, and it does so before the click and the cleanup.
     */
    override fun P(resultCallback: ResultCallback) {
        resultCallback.b(true)

        val binding = WebViewTabFragment.requireBinding(owner.fragment)
        binding.btnSearch.performClick()

        observerRef.element?.let {
            (activity as? AppCompatActivity)?.lifecycle?.b(it)
        }
        DensityUtils.pendingCallback?.b(false)
        DensityUtils.pendingCallback = null
    }

    /**
     * Leaves the work to DensityUtils.detachObserver. It neither clicks nor touches
     * pendingCallback.
     */
    override fun Q() {
        DensityUtils.detachObserver(activity, observerRef.element)
    }
}

/** The browser tab's views; the guide's target stands for its search button. */
internal fun WebViewTabFragment.Companion.requireBinding(fragment: WebViewTabFragment): FragmentBrowserBinding = fragment.binding

/** The search field of the browser's home page: a click opens the search screen. */
internal val FragmentBrowserBinding.btnSearch: android.view.View get() = viewHome.searchBar.binding.llBg
