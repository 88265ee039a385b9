/*
 * Holds one banner ad view for a slot. sendEvent reads the price and banner type from the extras,
 * then starts loadBanner on the main thread, which creates the AdView and stores it here. showInto
 * later moves that view into a container. release destroys the view through a coroutine and clears
 * both show flags. isExpired stays true until a view has been stored, so showInto returns false
 * before any load has created one.
 */
package ads.bidding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads2.AdManager
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAd(ctx: androidx.datastore.preferences.protobuf.m_2) : AdProviderBase(ctx) {
    var shown = false
    var pendingShow = false
    var bannerType = 0
    var adView: AdView? = null
    var unitId = ""
    var revenue = -1.0
    var priceText = ""
    @JvmField
    var ecpm = -1.0

    /**
     * Sets shown even when no view exists yet. The view is first detached from any previous
     * parent, because a view that still has a parent cannot be added to another container.
     * notifyShown fires only when pendingShow is already set.
     */
    override fun showInto(activity: Activity, container: ViewGroup): Boolean {
        shown = true
        val adView = adView ?: return false
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(adView)
        if (pendingShow) {
            notifyShown()
        }
        return true
    }

    override fun release() {
        GlobalScope.launch(Dispatchers.Main, block = BannerDestroyCoroutine(this@BannerAd))
        shown = false
        pendingShow = false
    }

    override fun isExpired(): Boolean = adView == null

    override fun markShown() {}

    override fun sendEvent(extras: HashMap<String, Any?>, adSlotId: String, autoShow: Boolean) {
        try {
            priceText = extras["JZnPayvI"]?.toString() ?: ""
            if (priceText.length > 0) {
                // The price text is divided by 100, so "250" gives a revenue of 2.5. A non-numeric
                // text or a non-Number type_banner throws here, which only prints the stack trace.
                revenue = priceText.toDouble() / 100
            }
            extras["type_banner"]?.let { bannerType = (it as Number).toInt() }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The context lookup is retried once before giving up.
        val appActivity = AdManager.currentContext() ?: AdManager.currentContext() ?: return onLoadFailed(-10008, "ERROR_LOAD_NULL")
        GlobalScope.launch(Dispatchers.Main) { ads.bidding.loadBanner(adSlotId, this@BannerAd, appActivity) }
    }
}
