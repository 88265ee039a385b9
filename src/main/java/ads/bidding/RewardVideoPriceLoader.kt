/*
 * Waits 30 ms, then reads a price for the holder's reward video ad and passes it to updatePrice,
 * or passes 0.0 when no ad is held at that moment.
 */
package ads.bidding

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

class RewardVideoPriceLoader(
    private val owner: RewardVideoAdHolder,
    private val adInfo: ATAdInfo?
) {

    suspend fun loadPrice() {
        delay(30)
        val adapter = owner
        val ad = adapter.rewardVideoAd
        if (ad != null) {
            adapter.price = com.bumptech.glide.d_2.b(ad, adInfo, "d")
            adapter.updatePrice(adapter.price)
        } else {
            adapter.updatePrice(0.0)
        }
    }
}
