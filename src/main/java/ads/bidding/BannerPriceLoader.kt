/*
 * Waits 30 ms, then reads a price for the owner's banner view and passes it to updatePrice, or
 * passes 0.0 when the adapter has no banner view at that moment.
 */
package ads.bidding

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

class BannerPriceLoader(
    private val owner: BannerAdAdapter2,
    private val adInfo: ATAdInfo?
) {

    suspend fun loadPrice() {
        delay(30)
        val adapter = owner
        val view = adapter.bannerView
        if (view != null) {
            adapter.price = com.bumptech.glide.d_2.b(view, adInfo, "d")
            adapter.updatePrice(adapter.price)
        } else {
            adapter.updatePrice(0.0)
        }
    }
}
