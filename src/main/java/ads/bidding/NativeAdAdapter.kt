/*
 * Drives an ATNative loader for one placement: loadAd creates the loader once with its listeners
 * and issues a request, loadInto takes the loaded NativeAd and binds its material into a
 * caller-supplied NativeAdContainer, and release drops both references. Before a request or a
 * show, loadAd, loadInto and resetCache remove this placement's entry from the
 * MediaFileMenuCallback held in b_2.e, creating that callback on first use. That removal uses
 * placementId, so it targets the right entry only after loadAd has set it. isExpired treats a
 * missing loader, or one whose status is not ready, as expired.
 */
package ads.bidding

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.b_2
import app.bookmark.ResourceHolder
import appcontext.ContextHolder
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import adview.NativeAdContainer

/**
 *  原生广告
 */
class NativeAdAdapter(config: com.facebook.internal.g_2) : AdProviderBase(config) {
    /**
     * The loader is created on the first loadAd and reused by later loads until release sets it to
     * null.
     */
    var nativeLoader: ATNative? = null
    var nativeAd: NativeAd? = null
    @JvmField
    var price = 0.0
    /**
     * Read-only alias of nativeLoader.
     */
    val atNative: ATNative? get() = nativeLoader
    var placementId: String=""

    override fun loadAd(unitId: String, map: HashMap<String, Any?>) {
        placementId= unitId.toString()
        val context = ContextHolder.currentContext()
        val result = if (null != context) {
            if (null == nativeLoader) {
                val nativeLoader1 = ATNative(
                    context,
                    unitId,
                    ResourceHolder(this, unitId.toString(), 0)
                )
                nativeLoader = nativeLoader1
                // The bidding status listener gets tag 3 for this adapter; the splash adapter
                // passes 0.
                nativeLoader1.setAdSourceStatusListener(
                    BiddingStatusListener(
                        this,
                        unitId.toString(),3
                    )
                )
            }
            // If the current status is not ready, this placement's entry is cleared before the new
            // request goes out.
            nativeLoader?.checkAdStatus()?.let {
                if (!it.isReady()) {
                    // The shared callback is created lazily so the removal has a target; if b_2.e
                    // holds some other type, the removal is skipped.
                    if (b_2.e == null) {
                        b_2.e = MediaFileMenuCallback()
                    }
                    val callback = b_2.e
                    if (callback is MediaFileMenuCallback) {
                        callback.entries.remove(placementId)
                    }
                }
            }
            nativeLoader?.makeAdRequest()
        } else
            null
        // result is null only when there was no context, and that case is reported as load failure
        // -10008.
        result ?: run {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun loadInto(group: ViewGroup, container: NativeAdContainer): Boolean {
        prepareShow();
        if (b_2.e == null) {
            b_2.e = MediaFileMenuCallback()
        }
        val callback = b_2.e
        if (callback is MediaFileMenuCallback) {
            callback.entries.remove(placementId)
        }

        nativeLoader?.let {
            // Takes the loaded ad from the loader; it stays null if nothing has loaded, and then
            // loadInto returns false below.
            nativeAd = nativeLoader!!.getNativeAd()

          // A missing ext-info value becomes the text "null" and fails the comparison; when the
          // value equals "admob", getNativeAd is called a second time and its result is not kept.
          val customValue = nativeLoader?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap?.get("custom").toString()
            if (customValue == "admob"){
                nativeLoader?.getNativeAd()
            }
        }

        nativeAd?.let {
            // The container is added into a new ATNativeAdView further down, so it must first
            // leave any earlier parent.
            if (container.parent is ViewGroup) {
                (container.parent as ViewGroup).removeView(container)
            }
            group.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            it.setNativeEventListener(NativeEventListener(this))
            it.setDislikeCallbackListener(NativeDislikeListener(this))
            // Express ads get their listeners but are not rendered here, and loadInto returns
            // false for them.
            if (nativeAd?.isNativeExpress() == true) {
                return false
            }
            nativeAd?.getAdMaterial()?.let { material ->
                kotlin.runCatching {
                    val context = ContextHolder.currentContext() ?: container.context
                    val adView = ATNativeAdView(context)
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    group.removeAllViews()
                    group.addView(adView, params)
                    val prepareInfo = ATNativePrepareInfo()
                    val clickViews = ArrayList<View>()
                    var curView: View?
                    //CTA && Title && Desc
                    var text = material.getTitle()
                    curView = container.getTitleView()
                    if (curView != null) {
                        if (text != null && text.isNotEmpty()) {
                            if (curView is TextView) {
                                curView.setText(text)
                            }
                            prepareInfo.titleView = curView
                            clickViews.add(curView)
                            curView.visibility = View.VISIBLE
                        } else {
                            curView.visibility = View.GONE
                        }
                    }

                    text = material.getDescriptionText()
                    curView = container.getDescView()
                    if (curView != null) {
                        if (text != null && text.isNotEmpty()) {
                            if (curView is TextView) {
                                curView.setText(text)
                            }
                            prepareInfo.descView = curView
                            clickViews.add(curView)
                            curView.visibility = View.VISIBLE
                        } else {
                            curView.visibility = View.GONE
                        }
                    }

                    text = material.getCallToActionText()
                    curView = container.getCallToActionView()
                    if (curView != null) {
                        if (text != null && text.isNotEmpty()) {
                            if (curView is TextView) {
                                curView.setText(text)
                            }
                            prepareInfo.ctaView = curView
                            clickViews.add(curView)
                            curView.visibility = View.VISIBLE
                        } else {
                            curView.visibility = View.GONE
                        }
                    }

                    //Icon
                    val iconView = material.getAdIconView()
                    val iconUrl = material.getIconImageUrl()
                    container.getAdIconView()?.apply {
                        removeAllViews()
                        val atIcon = ATNativeImageView(container.context)
                        if (iconView != null) {
                            addView(iconView)
                            prepareInfo.iconView = iconView
                            clickViews.add(iconView)
                            visibility = View.VISIBLE
                        } else if (!iconUrl.isNullOrEmpty()) {
                            addView(atIcon)
                            atIcon.setImage(iconUrl)
                            prepareInfo.iconView = atIcon
                            clickViews.add(atIcon)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }
                    // Main View
                    val provider = FrameLayout(container.context)
                    val mediaView = material.getAdMediaView(provider)
                    val mainParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    provider.removeAllViews()
                    if (mediaView != null) {
                        // The SDK may hand back a media view that already has a parent, so it is
                        // detached before being added to provider.
                        if (mediaView.parent != null) {
                            (mediaView.parent as ViewGroup).removeView(mediaView)
                        }
                        mainParams.gravity = Gravity.CENTER
                        mediaView.layoutParams = mainParams
                        provider.addView(mediaView, mainParams)
                        // The media view is registered only as a click view; mainImageView in
                        // prepareInfo is set only on the image-URL path.
                        clickViews.add(mediaView)
                        provider.visibility = View.VISIBLE
                    } else if (!material.getMainImageUrl().isNullOrEmpty()) {
                        val atMainImage = ATNativeImageView(container.context)
                        atMainImage.setImage(material.getMainImageUrl())
                        atMainImage.layoutParams = mainParams
                        provider.addView(atMainImage, mainParams)

                        prepareInfo.mainImageView = atMainImage
                        clickViews.add(atMainImage)
                        provider.visibility = View.VISIBLE
                    } else {
                        provider.removeAllViews()
                        provider.visibility = View.GONE
                    }
                    // If the container has no media slot, provider is never attached and no main
                    // content is shown.
                    container.getMediaView()?.addView(provider)

                    prepareInfo.setClickViewList(clickViews)
                    // The container goes inside adView before renderAdContainer and prepare are
                    // called, and prepare receives the click list gathered above.
                    adView.addView(container)
                    nativeAd?.renderAdContainer(adView, container)
                    nativeAd?.prepare(adView, prepareInfo)
                    return true
                }.onFailure {
                    it.printStackTrace()
                    return false
                }
            }
        }
        return false
    }

    /**
     * Runs the same steps that open loadInto, including the extra getNativeAd for the "admob"
     * value and the entry removal, but renders nothing.
     */
    override fun resetCache() {
        prepareShow()
        val customValue = nativeLoader?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap?.get("custom").toString()
        if (customValue == "admob"){
            nativeLoader?.getNativeAd()
        }
        if (b_2.e == null) {
            b_2.e = MediaFileMenuCallback()
        }
        val callback = b_2.e
        if (callback is MediaFileMenuCallback) {
            callback.entries.remove(placementId)
        }
    }

    override fun release() {
        // Only the references are dropped, with no destroy call on the loader; afterwards
        // isExpired returns true.
        nativeAd = null;
        nativeLoader = null;
    }

    override fun isExpired(): Boolean {
        val checkAdStatus = nativeLoader?.checkAdStatus()
        return checkAdStatus == null || !checkAdStatus.isReady()
    }

}
