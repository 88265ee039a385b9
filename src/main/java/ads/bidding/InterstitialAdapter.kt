/*
 * Wraps one TopOn ATInterstitial per adapter. loadAd creates it on first use and loads it again on
 * later calls. The listener callbacks turn TopOn events into the base provider's load, failure,
 * impression, click and close notices. canShow shows the ad only when TopOn reports it ready.
 */
package ads.bidding

import android.app.Activity
import appcontext.ContextHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * TopOn's interstitial (network 26; RewardedAdapter picks it): loads an ATInterstitial for the
 * unit, its bids heard by BiddingStatusListener kind 2, and shows it when ready.
 */
class InterstitialAdapter(callback: com.facebook.internal.g_2) : AdProviderBase(callback), ATInterstitialListener {
    @JvmField var interstitial: ATInterstitial? = null
    @JvmField var price = 0.0
    @JvmField var placementId = ""

    override fun loadAd(placementId: String, extras: HashMap<String, Any?>) {
        this.placementId = placementId
        // Without a current context the load fails at once with -10008, and no interstitial is
        // created.
        val context = ContextHolder.currentContext() ?: return onLoadFailed(-10008, "ERROR_LOAD_NULL")
        // An existing interstitial is reused, so its listeners are attached only once per
        // instance.
        val ad = interstitial ?: ATInterstitial(context, placementId).also {
            it.setAdListener(this)
            it.setAdSourceStatusListener(BiddingStatusListener(this, placementId, 2))
            interstitial = it
        }
        ad.load()
    }

    override fun canShow(activity: Activity): Boolean {
        val ad = interstitial?.takeIf { it.isAdReady() } ?: return false
        prepareShow()
        ad.show(activity)
        return true
    }

    override fun release() {
        interstitial?.setAdListener(null)
        interstitial = null
    }

    /**
     * A released or not-ready interstitial counts as expired.
     */
    override fun isExpired(): Boolean = interstitial?.isAdReady() != true

    override fun onInterstitialAdLoaded() = onAdLoaded()

    override fun onInterstitialAdLoadFail(error: AdError?) =
        onLoadFailed(error?.code?.toIntOrNull() ?: 100, error?.desc ?: "load failed")

    override fun onInterstitialAdShow(info: ATAdInfo?) = onImpression()

    override fun onInterstitialAdClicked(info: ATAdInfo?) = onAdClicked()

    override fun onInterstitialAdClose(info: ATAdInfo?) = onAdClosed()
}
