/*
 * Loads a rewarded ad for a placement on the main dispatcher, first reading the bid price from the
 * load extras. The ad counts as expired until it is set and again after release clears it.
 */
package ads.bidding

import com.facebook.internal.g_2
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads2.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RewardedAdLoader(metricsHost: g_2) : AdProviderBase(metricsHost) {
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var adUnitId: String = ""
    @JvmField var price: Double = -1.0
    @JvmField var priceText: String = ""

    override fun loadAd(placement: String, extras: HashMap<String, Any?>) {
        try {
            // The extra holds a price in hundredths; 150 becomes 1.5. A missing value leaves
            // priceText empty and price at -1.0.
            priceText = extras["JZnPayvI"]?.toString() ?: ""
            // A value that is not a number throws, is caught below, and leaves price at whatever
            // it held before.
            if (priceText.isNotEmpty()) price = priceText.toDouble() / 100
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Without an app context, the failure is reported with code -10008 and no load is
        // launched.
        val ctx = AdManager.appContext() ?: return onLoadFailed(-10008, "ERROR_LOAD_NULL")

        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.Main, block = RewardedLoadCoroutine(placement, this@RewardedAdLoader, ctx, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun release() {
        rewardedAd = null
    }

    override fun isExpired(): Boolean {
        // Expiry depends only on whether an ad object is held, so it is true before loading
        // finishes and after release.
        return rewardedAd == null
    }

    override fun markShown() {
    }
}
