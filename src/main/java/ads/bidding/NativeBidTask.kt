/*
 * After a 30 ms delay, stores d_2.b's result for the held native ad as controller.price and
 * reports it, or reports 0.0 when no ad is held.
 */
package ads.bidding

import com.anythink.core.api.ATAdInfo
import com.bumptech.glide.d_2
import kotlinx.coroutines.delay

internal suspend fun nativeBidTask(controller: NativeAdapter, adInfo: ATAdInfo) {
    delay(30L)
    val ad = controller.atNative
    if (ad != null) {
        controller.price = d_2.b(ad, adInfo, "d")
        controller.reportBidPrice(controller.price)
    } else {
        controller.reportBidPrice(0.0)
    }
}
