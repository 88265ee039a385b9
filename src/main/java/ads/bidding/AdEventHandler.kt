/*
 * Extension on AdConfig that does nothing unless an event callback is set, then updates AdManager
 * by the callback's kind: kind 1 marks the insert ad ready and reports the open-ad load time,
 * kinds 0 and 2 do nothing, and any other kind marks the open ad ready and reports the load time.
 */
package ads.bidding

import ads.listener.AdEventCallback
import listener.StartupAdListener
import app.ads2.AdManager
import model.AdResult

fun AdConfig.handleEvent() {
    val e: AdResult = AdResult.OM_SUCCESS

    val listener: AdEventCallback? = this.eventCallback
    if (listener != null) {
        // The listener's kind selects which startup ad it reports on
        when ((listener as StartupAdListener).kind) {
            0, 2 -> {}
            1 -> {
                AdManager.insertAdReady = true
                val a1: String = AdManager.currentSceneId
                AdManager.reportOpenLoadTime()
                if (AdManager.retryCount == 0 && "IAD_PUB_PLACEHOLDER" == null) {
                    AdManager.retryCount = 1
                    AdManager.loadOpenAd(true)
                }
            }
            else -> {
                AdManager.openAdReady = true
                AdManager.reportOpenLoadTime()
            }
        }
    }

}
