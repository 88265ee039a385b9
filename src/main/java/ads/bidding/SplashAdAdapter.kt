/*
 * Loads and shows a splash ad for one placement. loadAd creates the ATSplashAd once and attaches
 * its load and bidding-status listeners. Whenever no ad is ready, it clears this placement's entry
 * in the MediaFileMenuCallback held in b_2.e, then requests an ad. show places the ad either into
 * a new FrameLayout added to the activity's content layout or into a view whose id name comes from
 * an intent extra. release hides that container and drops the ad, and from then on isExpired
 * reports true.
 */
package ads.bidding

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.b_2
import appcontext.ContextHolder
import com.anythink.splashad.api.ATSplashAd

/**
 *  闪屏广告
 */
class SplashAdAdapter(config: com.facebook.internal.g_2) : AdProviderBase(config) {
    @JvmField
    var splashAd: ATSplashAd? = null
    @JvmField
    var price = 0.0
    @JvmField
    var placementId: String=""
    @JvmField
    var container: ViewGroup? = null
    /**
     * The unit id is stored first because every later removal from the shared callback is keyed by
     * placementId.
     */
    override fun loadAd(unitId: String, map: HashMap<String, Any?>) {
        placementId= unitId.toString()
        val context = ContextHolder.currentContext()
        val result = if (null != context) {
            if (null == splashAd) {
                splashAd = ATSplashAd(
                    context,
                    unitId,
                    PlacementLoadListener(
                        this,
                        unitId.toString()
                    ),
                    20000
                )
                splashAd?.setAdSourceStatusListener(
                    BiddingStatusListener(
                        this,
                        unitId.toString(),0
                    )
                )
                // A newly created ad and a reused ad that is not ready both lead to the same entry
                // removal before loadAd runs.
                if (splashAd?.isAdReady() == false) {
                    if (b_2.e == null) {
                        b_2.e = MediaFileMenuCallback()
                    }
                    val callback = b_2.e
                    if (callback is MediaFileMenuCallback) {
                        callback.entries.remove(placementId)
                    }
                }
            } else if(splashAd?.isAdReady() != true){
                if (b_2.e == null) {
                    b_2.e = MediaFileMenuCallback()
                }
                val callback = b_2.e
                if (callback is MediaFileMenuCallback) {
                    callback.entries.remove(placementId)
                }
            }
            splashAd?.loadAd()
        } else
            null
        // Only a missing context makes result null, and that is reported as load failure -10008.
        result ?: run {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    /**
     * The entry is cleared before readiness is checked, so even a show that returns false has
     * already removed it.
     */
    override fun show(activity: Activity): Boolean {
        prepareShow()
        if (b_2.e == null) {
            b_2.e = MediaFileMenuCallback()
        }
        val callback = b_2.e
        if (callback is MediaFileMenuCallback) {
            callback.entries.remove(placementId)
        }
        return splashAd?.let {
            if (it.isAdReady()) {
                // With no extra, a container is built and attached to the layout; otherwise the
                // extra is treated as the entry name of an id resource in the app's package.
                val stringExtra = (activity.intent ?: Intent()).getStringExtra("B3FbjHHB7")
                if (TextUtils.isEmpty(stringExtra)) {
                    container = FrameLayout(activity.applicationContext)
                    // Early returns inside this inline block leave show with false; an exception
                    // is only printed, and splashAd.show still runs with the container even if it
                    // was never attached.
                    runCatching {
                        var contentLayout: ViewGroup? = null
                        val findViewById = activity.findViewById<View>(android.R.id.content)
                        if (findViewById == null) {
                            return false
                        }
                        val contentViewRoot = findViewById as ViewGroup
                        // The first child of android.R.id.content must exist and be a ViewGroup,
                        // or show returns false without displaying anything.
                        if (contentViewRoot.childCount <= 0) {
                            return false
                        }
                        val contentView = contentViewRoot.getChildAt(0)
                        if (contentView is ViewGroup) {
                            contentLayout = contentView
                        }
                        if (contentLayout == null) {
                            return false
                        }
                        container?.visibility = View.VISIBLE
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        contentLayout.addView(container, layoutParams)
                    }.onFailure {
                        it.printStackTrace()
                    }
                    splashAd?.show(activity, container)
                } else {
                    val id = activity.resources.getIdentifier(
                        stringExtra.toString(),
                        "id",
                        activity.packageName
                    )
                    // getIdentifier returns 0 when no resource has that name, so that case returns
                    // false.
                    if (id <= 0) {
                        return false
                    }
                    // If the found view is not a ViewGroup, container becomes null and show is
                    // still called with null.
                    container = activity.findViewById<View>(id) as? ViewGroup
                    container?.visibility = View.VISIBLE
                    splashAd?.show(activity, container)
                }
                // true means show was invoked, not that the ad actually appeared.
                true
            } else
                false
        } ?: false
    }

    override fun closeAdActivity(activity: Activity): Boolean {
        // Finishes the activity only when its class name contains the Google Mobile Ads activity
        // name and it is not already finishing.
        if (activity.javaClass.name.contains("com.google.android.gms.ads.AdActivity") && !activity.isFinishing) {
            activity.finish()
            return true
        }
        return false
    }

    override fun release() {
        container?.visibility = View.GONE
        // The listener is cleared before the reference is dropped, so the released ad stops
        // calling back into this adapter.
        splashAd?.setAdListener(null)
        splashAd = null
    }

    override fun isExpired(): Boolean {
        return splashAd?.isAdReady() != true
    }

    /**
     * Runs the same steps that open show, including the entry removal, but displays nothing.
     */
    override fun resetCache() {
        prepareShow()
        if (b_2.e == null) {
            b_2.e = MediaFileMenuCallback()
        }
        val callback = b_2.e
        if (callback is MediaFileMenuCallback) {
            callback.entries.remove(placementId)
        }
    }

}
