/*
 * Loads and shows Facebook Audience Network banners in one of two forms: a standard 50-height
 * AdView or a native banner rendered at show time. loadAd keeps whichever object it creates in a
 * field. showInto uses the standard view when one exists and falls back to the native banner only
 * after that banner has loaded. release destroys both objects and sets them to null, and from then
 * on isExpired reports true.
 */
package ads.bidding

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import appcontext.ContextHolder
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView

/**
 *  普通、原生 Banner
 */
class BannerAdAdapter(config: androidx.datastore.preferences.protobuf.m_2) : AdProviderBase(config) {
    var bannerView: AdView? = null
    var nativeBanner: NativeBannerAd? = null
    @Suppress("UNCHECKED_CAST")
    override fun loadAd(unitId: String, extras: HashMap<String, Any?>) = loadAd(extras as HashMap<Any, Any>?, unitId, false)

    fun loadAd(extras: HashMap<Any, Any>?, unitId: String?, isNative: Boolean) {
        val context = ContextHolder.currentContext()
        if (isNative) {
            // The bid payload comes from extras under a fixed key; Kotlin's toString on a missing
            // value gives the text "null", and that text is what gets passed as the bid.
            val ad = extras?.get("B5EuFfynF").toString()
            // When there is no current context, no native banner is created and no failure is
            // reported.
            context?.let {
                NativeBannerAd(it, unitId).apply {
                    nativeBanner = this
                }.loadAd(
                    nativeBanner?.buildLoadAdConfig()
                        ?.withBid(ad)
                        ?.withAdListener(
                            BannerLoadConfigListener(unitId, this@BannerAdAdapter)
                        )?.build()
                )
            }
        } else {
            // Any exception while building or loading the AdView is turned into load failure
            // -10007.
            kotlin.runCatching {
                bannerView = AdView(context, unitId, AdSize.BANNER_HEIGHT_50)
                bannerView?.loadAd(
                    bannerView?.buildLoadAdConfig()
                        ?.withBid(extras?.get("B5EuFfynF").toString())
                        ?.withAdListener(BannerAdListener(this@BannerAdAdapter))?.build()
                )
            }.onFailure {
                onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
            }
        }
    }

    override fun showInto(activity: Activity, group: ViewGroup): Boolean {
        bannerView?.let {
            // A view can have only one parent, so the banner is detached from its old parent
            // before it is added to the new group.
            if (bannerView?.parent is ViewGroup) {
                (bannerView?.parent as ViewGroup).removeView(bannerView)
            }
            group.visibility = View.VISIBLE
            group.removeAllViews()
            group.addView(bannerView)
            return true
        }
        nativeBanner?.let {
            // The native banner is rendered into the group only once the SDK reports it loaded;
            // otherwise showInto returns false and leaves the group untouched.
            if (nativeBanner?.isAdLoaded() == true) {
                val attributes =
                    NativeAdViewAttributes(ContextHolder.currentContext())
                        .setBackgroundColor(Color.WHITE)
                        .setTitleTextColor(-0xb1a99b)
                        .setDescriptionTextColor(-0x6f6b64)
                        .setButtonBorderColor(-0xbf7f01)
                        .setButtonTextColor(Color.WHITE)
                        .setButtonColor(-0xbf7f01)
                val render = NativeBannerAdView.render(
                    activity,
                    nativeBanner!!,
                    NativeBannerAdView.Type.HEIGHT_50,
                    attributes
                )


                group.removeAllViews()
                group.addView(render)
                return true
            } else {
                return false
            }
        }
        return false
    }

    override fun resetCache() {
    }

    override fun release() {
        bannerView?.destroy()
        bannerView = null;
        nativeBanner?.unregisterView();
        nativeBanner?.destroy()
        nativeBanner = null;
    }

    override fun isExpired(): Boolean {
        // Both fields are null only before a load or after release.
        return bannerView == null && nativeBanner == null
    }

}
