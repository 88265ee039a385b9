/*
 * Starts AdMob interstitial and native loads, and relays AdMob banner events to their provider.
 * Every request comes from adMobRequest, which attaches the expected price as a network extra. An
 * interstitial's result goes to InterstitialLoadCallback. A native ad is stored on its holder
 * before the load is reported. Banner events reach BannerAd through AdMobListener. A throw while a
 * load is being started is reported to the owner as failure -10007 instead of escaping the caller.
 */
package ads.bidding

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope

/** The AdMob request for a unit: the expected price goes under "rusd" when there is one. */
internal fun adMobRequest(priceText: String): AdRequest {
    val bundle = Bundle()
    // An empty price text adds no extra, so the request then carries an empty bundle for the AdMob
    // adapter.
    if (priceText.isNotEmpty()) bundle.putString("rusd", priceText)
    return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
}

/** Starts the AdMob interstitial load of [owner]; the result arrives in InterstitialLoadCallback. */
class AdMobInterstitialLoader(
    private val placementId: String,
    private val owner: InterstitialAdAdapter,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            InterstitialAd.load(context, placementId, adMobRequest(owner.priceText), InterstitialLoadCallback(owner, placementId))
        } catch (t: Throwable) {
            owner.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }
}

/** The AdMob banner's events, handed to its provider [owner]. */
class AdMobListener(private val owner: BannerAd, private val unitId: String, private val kind: Int) : AdListener() {
    override fun onAdLoaded() = owner.notifyLoaded()
    /**
     * AdMob's own error code and message are passed on unchanged.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = owner.onLoadFailed(error.code, error.message)
    override fun onAdImpression() = owner.notifyImpression()
    override fun onAdClicked() = owner.notifyClicked()
}

/** Loads an AdMob native ad into [holder]. */
fun loadNativeAd(adSlotId: String, context: Context, holder: NativeAdHolder) {
    try {
        AdLoader.Builder(context, adSlotId)
            .forNativeAd { ad ->
                holder.nativeAd = ad
                holder.notifyLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = holder.onLoadFailed(error.code, error.message)
                override fun onAdImpression() = holder.notifyImpression()
                override fun onAdClicked() = holder.notifyClicked()
            })
            .build()
            .loadAd(adMobRequest(holder.priceText))
    } catch (t: Throwable) {
        holder.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
