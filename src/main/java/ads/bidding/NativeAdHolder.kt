/*
 * Holds one loaded native ad and binds it into a caller-supplied container layout. loadAd reads
 * the price from the extras and starts loadNativeAd on the main thread, which fills nativeAd.
 * loadInto then wraps the container's title, body, call-to-action, media, icon and flag views in a
 * new NativeAdView and places that view in the target group. release destroys both the view and
 * the ad, after which isExpired reports true and loadInto returns false.
 */
package ads.bidding

import ads.view.NativeAdContainer
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads2.AdManager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeAdHolder(ctx: com.facebook.internal.g_2) : ads.bidding.AdProviderBase(ctx) {

    var nativeAd: NativeAd? = null
    var nativeAdView: NativeAdView? = null
    var placementId = ""
    var revenue = -1.0
    var priceText = ""
    @JvmField
    var ecpm = -1.0

    /**
     * Returns false when no ad is held or when any step throws. The container is detached from its
     * old parent first so it can become a child of the new NativeAdView.
     */
    override fun loadInto(viewGroup: ViewGroup, value: NativeAdContainer): Boolean {
        val nativeAd = nativeAd ?: return false
        try {
            if (value.parent is ViewGroup) {
                (value.parent as ViewGroup).removeView(value)
            }
            viewGroup.setVisibility(View.VISIBLE)
            value.setVisibility(View.VISIBLE)

            (AdManager.currentContext() ?: value.context)?.let { viewContext ->
                nativeAdView = NativeAdView(viewContext)
            }

            // Each slot is optional. Text is set only when the slot is a TextView, but the view is
            // registered as that asset with the NativeAdView either way.
            value.titleView?.let { titleView ->
                if (titleView is TextView) {
                    titleView.text = nativeAd.headline
                }
                nativeAdView?.setHeadlineView(titleView)
            }

            value.descView?.let { descView ->
                if (descView is TextView) {
                    descView.text = nativeAd.body
                }
                nativeAdView?.setBodyView(descView)
            }

            value.callToActionView?.let { ctaView ->
                if (ctaView is TextView) {
                    ctaView.text = nativeAd.callToAction
                }
                nativeAdView?.setCallToActionView(ctaView)
            }

            value.mediaView?.let { mediaContainer ->
                mediaContainer.removeAllViews()
                // The media view is centered at full width and wrap-content height.
                val mediaView = MediaView(value.context)
                mediaContainer.addView(mediaView)
                // These params replace the ones addView assigned, and CENTER_IN_PARENT takes
                // effect only when the container is a RelativeLayout.
                mediaView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                nativeAdView?.setMediaView(mediaView)
            }

            value.adIconView?.let { iconContainer ->
                iconContainer.removeAllViews()
                val iconView = ImageView(value.context)
                iconContainer.addView(iconView)
                // addView gave the icon the container's default params, which are widened here to
                // fill it. Without a drawable from the ad, the icon stays blank.
                iconView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                iconView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                nativeAd.icon?.drawable?.let { drawable ->
                    iconView.setImageDrawable(drawable)
                }
                nativeAdView?.setIconView(iconView)
            }

            // Without a flag view from the container, a small "Ad" label is added.
            value.adFlagView?.let { flagView ->
                nativeAdView?.setAdvertiserView(flagView)
                Unit
            } ?: run {
                // The label is 50x35 px, pinned to the top, with 15 px side margins.
                val flagView = TextView(value.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(50, 35).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        setMargins(15, 0, 15, 0)
                    }
                    setBackgroundColor(Color.argb(255, 234, 234, 234))
                    gravity = Gravity.CENTER
                    text = "Ad"
                    textSize = 10f
                    setTextColor(Color.argb(255, 45, 174, 201))
                }
                nativeAdView?.setAdvertiserView(flagView)
                flagView.bringToFront()
                // The label is added last so it draws above the container's other children.
                value.addView(flagView)
            }

            // setNativeAd runs only after every asset view is registered, and the AdChoices view
            // is then raised above the content.
            nativeAdView?.setNativeAd(nativeAd)
            nativeAdView?.adChoicesView?.bringToFront()

            // The container becomes the NativeAdView's child, and the NativeAdView replaces
            // everything in the target group.
            nativeAdView?.addView(
                value,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) },
            )

            viewGroup.removeAllViews()
            viewGroup.addView(
                nativeAdView,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) },
            )
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * The view is destroyed before the ad. nativeAdView itself is not cleared, but loadInto
     * creates a new one on its next bind.
     */
    override fun release() {
        nativeAdView?.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun isExpired(): Boolean = nativeAd == null

    override fun markShown() {}

    override fun loadAd(adSlotId: String, extras: HashMap<String, Any?>) {
        try {
            priceText = extras["JZnPayvI"]?.toString() ?: ""
            if (priceText.length > 0) {
                // Same rule as the banner, so "150" gives a revenue of 1.5. With no current
                // context, the load fails with -10008 without a second lookup.
                revenue = priceText.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        AdManager.currentContext()
            ?.let { context ->
                GlobalScope.launch(Dispatchers.Main) {
                    ads.bidding.loadNativeAd(adSlotId, context, this@NativeAdHolder)
                }
            } ?: onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }
}
