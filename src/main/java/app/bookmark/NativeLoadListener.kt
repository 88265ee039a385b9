package app.bookmark

import ads.bidding.AdCache
import ads.bidding.NativeAdAdapter
import app.text2.TextDirectionState
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

/**
 * The TopOn native-ad load listener of ResourceHolder.kt (kept out of the build: its other roles are
 * library internals), standing alone under the name NativeAdAdapter uses. It decides price, duplicate
 * load and result of one native load, as BannerListener does for banners.
 */
class ResourceHolder(private val adapter: NativeAdAdapter, private val unitId: String?, kind: Int) :
    ATNativeNetworkListener {

    override fun onNativeAdLoadFail(error: AdError?) {
        TextDirectionState.setZero(adapter)
        // Code 100 is used when the error is missing, has no code, or its code is not numeric.
        val code = error?.code?.toIntOrNull() ?: 100
        adapter.onFail(code, error?.desc)
    }

    override fun onNativeAdLoaded() {
        val info = adapter.atNative?.checkAdStatus()?.getATTopAdInfo()
        // For firm id 4 a price that is not positive is derived from the placement id.
        var price = 0.0
        if (info != null && com.bumptech.glide.d_2.d(info.networkFirmId) == 4) {
            if (!(adapter.price > 0.0)) adapter.price = com.bumptech.glide.d_2.c(info.placementId, 2.5, 20.5)
            price = adapter.price
        }
        adapter.setPrice(price)
        if (androidx.appcompat.app.b_2.e == null) androidx.appcompat.app.b_2.e = AdCache()
        val cache = androidx.appcompat.app.b_2.e
        // A placement already recorded as loaded fails instead of loading again.
        if (cache is AdCache && unitId in cache.loadedKeys) {
            adapter.onFail(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        if (info == null) {
            adapter.onFail(2, "load failed")
            return
        }
        if (com.bumptech.glide.d_2.f(info.extInfoMap)) {
            // The ad is reported unready and the load fails with code 3.
            adapter.reportUnready()
            adapter.onFail(3, "load failed custom")
            return
        }
        if (cache is AdCache) cache.loadedKeys.add(adapter.placementId)
        // For firm id 2 the eCPM comes from the bid price, not from the ad info.
        adapter.setEcpm(if (info.networkFirmId == 2) adapter.price else info.ecpm)
        adapter.setNetworkType(com.bumptech.glide.d_2.d(info.networkFirmId))
        adapter.onLoaded()
    }
}
