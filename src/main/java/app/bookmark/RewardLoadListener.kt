package app.bookmark

import ads.bidding.AdCache
import ads.bidding.RewardVideoAdHolder
import app.text2.TextDirectionState
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

/**
 * The TopOn rewarded-video listener of MultiRoleHandler.kt (kept out of the build: its other roles are
 * library internals), standing alone under the name RewardVideoAdHolder uses. Price, duplicate load
 * and result of one rewarded load, then the show events, as ResourceHolder does for native ads.
 */
class MultiRoleHandler(kind: Int, private val holder: RewardVideoAdHolder, private val unitId: String?) :
    ATRewardVideoListener {

    override fun onRewardedVideoAdLoaded() {
        val info = holder.rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()
        // For firm id 4 a price that is not positive is derived from the placement id.
        var price = 0.0
        if (info != null && com.bumptech.glide.d_2.d(info.networkFirmId) == 4) {
            if (!(holder.price > 0.0)) holder.price = com.bumptech.glide.d_2.c(info.placementId, 10.5, 100.5)
            price = holder.price
        }
        holder.updatePrice(price)
        if (androidx.appcompat.app.b_2.e == null) androidx.appcompat.app.b_2.e = AdCache()
        val cache = androidx.appcompat.app.b_2.e
        // A placement already recorded as loaded fails instead of loading again.
        if (cache is AdCache && unitId in cache.loadedKeys) {
            holder.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        if (info == null) {
            holder.onLoadFailed(2, "load failed")
            return
        }
        if (com.bumptech.glide.d_2.f(info.extInfoMap)) {
            holder.destroyAd()
            holder.onLoadFailed(3, "load failed custom")
            return
        }
        if (cache is AdCache) cache.loadedKeys.add(holder.placementId)
        // For firm id 2 the eCPM comes from the computed price, not from the ad info.
        holder.setEcpm(if (info.networkFirmId == 2) price else info.ecpm)
        holder.setNetwork(com.bumptech.glide.d_2.d(info.networkFirmId))
        holder.onLoaded()
    }

    override fun onRewardedVideoAdFailed(e: AdError?) {
        TextDirectionState.setZero(holder)
        // Code 100 is used when the error is missing, has no code, or its code is not numeric.
        holder.onLoadFailed(e?.code?.toIntOrNull() ?: 100, e?.desc)
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
        holder.notifyShown()
        holder.raiseBid(com.bumptech.glide.d_2.e(info))
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {}

    override fun onRewardedVideoAdPlayFailed(e: AdError?, info: ATAdInfo?) =
        holder.notifyError(e?.code?.toIntOrNull() ?: 100, e?.desc)

    override fun onRewardedVideoAdClosed(info: ATAdInfo) = holder.notifyDismissed()

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) = holder.notifyClicked()

    override fun onReward(info: ATAdInfo) = holder.notifyRewarded(1)
}
