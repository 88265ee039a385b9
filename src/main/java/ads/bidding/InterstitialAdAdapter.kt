package ads.bidding

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads2.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * AdMob 插页式广告实现。
 */
class InterstitialAdAdapter(params: com.facebook.internal.g_2) : AdProviderBase(params) {

    @JvmField
    var interstitialAd: InterstitialAd? = null
    val interstitial: InterstitialAd? get() = interstitialAd
    var placementId = ""
    @JvmField
    var bidId = ""
    @JvmField
    var price = -1.0
    var priceText = ""
    @JvmField
    var floorPrice = -1.0

    override fun loadAd(placementId: String, extras: HashMap<String, Any?>) {
        this.placementId = placementId
        try {
            priceText = extras["JZnPayvI"]?.toString() ?: ""
            if (priceText.length > 0) {
                price = priceText.toDouble() / 100
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        val context = AdManager.currentContext()
        if (context != null) {
            GlobalScope.launch(Dispatchers.Main, block = AdMobInterstitialLoader(placementId, this, context))
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun show(activity: Activity): Boolean {
        if (activity.javaClass.name.contains("com.google.android.gms.ads.AdActivity", false) ||
            activity.javaClass.name.contains("com.facebook.ads", false) ||
            activity.javaClass.name.contains("com.mbridge.msdk", false)
        ) {
            if (activity.isFinishing) {
                return false
            }
            activity.finish()
            return true
        }
        return false
    }

    override fun canShow(activity: Activity): Boolean {
        val ad = interstitialAd
        if (ad != null) {
            ad.setOnPaidEventListener(com.my.target.pb_2(this, 6))
            ad.setFullScreenContentCallback(FullScreenCallback(this, 1))
            ad.show(activity)
            return true
        }
        return false
    }

    override fun release() {
        interstitialAd = null
    }

    override fun isExpired(): Boolean {
        return interstitialAd == null
    }

    override fun markShown() {}
}
