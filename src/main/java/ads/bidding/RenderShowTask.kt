/*
 * Tells the adapter's listener that playback has ended, but only when that listener is a
 * RewardAdListener.
 */
package ads.bidding

import ads.listener.RewardAdListener

suspend fun renderShow(adapter: BannerAd2) {
    (adapter.listener as? RewardAdListener)?.onAdPlayEnd()
}
