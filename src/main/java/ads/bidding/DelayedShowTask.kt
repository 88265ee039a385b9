/*
 * After a 30 ms pause, computes the interstitial's price from the ad info and reports it, or
 * reports 0.0 when no interstitial exists.
 */
package ads.bidding

import com.anythink.core.api.ATAdInfo
import com.bumptech.glide.d_2
import kotlinx.coroutines.delay

suspend fun delayedShowTask(owner: InterstitialAdapter, info: ATAdInfo) {
    delay(30)
    val ad = owner.interstitial
    if (ad != null) {
        owner.price = d_2.b(ad, info, "f")
        owner.updatePrice(owner.price)
    } else {
        owner.updatePrice(0.0)
    }
}
