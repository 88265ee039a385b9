package ads.bidding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.b_2
import com.anythink.banner.api.ATBannerView
import app.ads2.AdManager

/**
 * Banner implementation backed by TopOn (AnyThink) ATBannerView.
 */
class BannerAdAdapter2(params: androidx.datastore.preferences.protobuf.m_2) : AdProviderBase(params) {

    @JvmField
    var bannerView: ATBannerView? = null
    var bannerHeight = 0
    @JvmField
    var placementId = ""
    @JvmField
    var price = 0.0

    override fun showInto(activity: Activity, container: ViewGroup): Boolean {
        beforeShow()
        if (b_2.e == null) b_2.e = PlacementAuditor()
        val auditor = b_2.e
        if (auditor is PlacementAuditor) {
            auditor.placements.remove(placementId)
        }

        val view = bannerView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight
            ))
            return true
        }
        return false
    }

    override fun loadAd(placementId: String, extras: HashMap<String, Any?>) {
        this.placementId = placementId
        val activity = AdManager.currentContext()
        if (activity == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        val screenWidth = activity.resources.displayMetrics.widthPixels
        // 按 320x50 的宽高比计算 Banner 高度
        bannerHeight = (screenWidth / 6.4f).toInt()
        if (bannerView == null) {
            val view = ATBannerView(activity)
            bannerView = view
            view.setPlacementId(placementId)
            view.layoutParams = FrameLayout.LayoutParams(screenWidth, -2)
            val map = HashMap<String, Any?>().apply {
                this["adaptive_type"] = 0
                this["adaptive_orientation"] = 0
                this["adaptive_width"] = screenWidth
            }
            view.setLocalExtra(map)
            view.setAdSourceStatusListener(BiddingStatusListener(this, placementId, 1))
            view.setBannerAdListener(BannerListener(this, placementId))
        }
        val view = bannerView
        val status = view?.checkAdStatus()
        if (view != null && status != null && !status.isReady) {
            if (b_2.e == null) b_2.e = PlacementAuditor()
            val auditor = b_2.e
            if (auditor is PlacementAuditor) {
                auditor.placements.remove(placementId)
            }
        }
        if (bannerView != null) {
            bannerView?.loadAd()
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun release() {
        if (bannerView != null) {
            bannerView!!.setBannerAdListener(null)
            (bannerView!!.parent as? ViewGroup)?.removeView(bannerView)
            bannerView!!.destroy()
        }
        bannerView = null
    }

    override fun isExpired(): Boolean {
        if (bannerView != null) {
            val status = bannerView!!.checkAdStatus()
            if (status != null && status.isReady) {
                return false
            }
        }
        return true
    }

    override fun markShown() {
        beforeShow()
        if (b_2.e == null) {
            b_2.e = PlacementAuditor()
        }
        val auditor = b_2.e
        if (auditor is PlacementAuditor) {
            auditor.placements.remove(placementId)
        }
    }
}
