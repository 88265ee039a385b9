/*
 * Suspending entry point that forwards the immediate flag to controller.loadAds.
 */
package ads.bidding

internal suspend fun delayedLoadTask(controller: AdConfig, immediate: Boolean) {
    controller.loadAds(immediate)
}
