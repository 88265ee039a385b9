package ads.bidding

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import app.ads2.AdManager
import widget.NativeAdContainer

/**
 * Meta Audience Network native implementation that renders into the custom container view.
 */
class NativeAdAdapter2(params: com.facebook.internal.g_2) : AdProviderBase(params) {

    var nativeAd: NativeAd? = null

    override fun loadAd(placementId: String, extras: HashMap<String, Any?>) {
        val context = AdManager.currentContext()
        val ad = NativeAd(context, placementId)
        nativeAd = ad
        try {
            ad.loadAd(
                ad.buildLoadAdConfig()
                    .withBid(extras["B5EuFfynF"].toString())
                    .withAdListener(NativeAdEventForwarder(this))
                    .build()
            )
        } catch (t: Throwable) {
            onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }

    override fun loadInto(container: ViewGroup, previousAdView: NativeAdContainer): Boolean {
        val ad = nativeAd
        if (ad != null) {
            try {
                val prevParent = previousAdView.parent
                if (prevParent is ViewGroup) {
                    prevParent.removeView(previousAdView)
                }
                container.visibility = View.VISIBLE
                previousAdView.visibility = View.VISIBLE
                ad.unregisterView()
                val host = AdManager.currentContext() ?: previousAdView.context
                val layout = NativeAdLayout(host)
                val clickable = ArrayList<View>()
                val mediaPlaceholder = previousAdView.mediaView
                if (mediaPlaceholder != null) {
                    mediaPlaceholder.removeAllViews()
                    clickable.add(mediaPlaceholder)
                }
                val iconHolder = previousAdView.adIconView
                if (iconHolder != null) {
                    iconHolder.removeAllViews()
                    clickable.add(iconHolder)
                }
                val titleHolder = previousAdView.titleView
                if (titleHolder != null) {
                    val title = titleHolder
                    if (title is TextView) {
                        title.text = ad.advertiserName
                    }
                    clickable.add(titleHolder)
                }
                val descHolder = previousAdView.descView
                if (descHolder != null) {
                    val desc = descHolder
                    if (desc is TextView) {
                        desc.text = ad.adBodyText
                    }
                    clickable.add(descHolder)
                }
                val ctaHolder = previousAdView.callToActionView
                if (ctaHolder != null) {
                    val cta = ctaHolder
                    if (cta is TextView) {
                        cta.text = ad.adCallToAction
                    }
                    clickable.add(ctaHolder)
                }
                val mediaView = MediaView(previousAdView.context)
                val iconView = MediaView(previousAdView.context)
                previousAdView.mediaView?.addView(mediaView)
                previousAdView.adIconView?.addView(iconView)
                val optionsView = AdOptionsView(previousAdView.context, ad, layout)
                val optionsParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                optionsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                optionsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                for (i in previousAdView.childCount - 1 downTo 0) {
                    if (previousAdView.getChildAt(i) is AdOptionsView) {
                        previousAdView.removeViewAt(i)
                    }
                }
                previousAdView.addView(optionsView, optionsParams)
                optionsView.bringToFront()
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                layout.addView(previousAdView, layoutParams)
                ad.registerViewForInteraction(layout, mediaView, iconView, clickable)
                NativeAdBase.NativeComponentTag.tagView(iconView, NativeAdBase.NativeComponentTag.AD_ICON)
                val titleTag = previousAdView.titleView
                if (titleTag != null) {
                    NativeAdBase.NativeComponentTag.tagView(titleTag, NativeAdBase.NativeComponentTag.AD_TITLE)
                }
                val descTag = previousAdView.descView
                if (descTag != null) {
                    NativeAdBase.NativeComponentTag.tagView(descTag, NativeAdBase.NativeComponentTag.AD_BODY)
                }
                val ctaTag = previousAdView.callToActionView
                if (ctaTag != null) {
                    NativeAdBase.NativeComponentTag.tagView(ctaTag, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
                }
                container.removeAllViews()
                val fullParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                fullParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                container.addView(layout, fullParams)
                return true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return false
        }
        return false
    }

    override fun release() {
        val ad = nativeAd
        if (ad != null) {
            ad.destroy()
        }
        nativeAd = null
    }

    override fun isExpired(): Boolean {
        return nativeAd == null
    }

    override fun markShown() {}
}
