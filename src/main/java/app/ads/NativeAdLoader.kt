/*
 * Shows a cached native ad for a placement, or reports why it cannot be shown. It takes a cached
 * ad for the listener and tags it with the listener and placement. It then picks a lazily created
 * provider by the ad config's network id. Rendering is launched on the main thread only when that
 * provider is initialized and the ad is loaded, not expired and holds a current ad. Every other
 * case reports a negative error code through onShowFailed, and the store's tracker is updated
 * after every path.
 */
package app.ads

import ads.bidding.Firm26PriceFormatter as AdCache
import ads.bidding.PriceFormatter as AdProvider
import ads.bidding.OmState as AdResultCode
import ads.bidding.Firm11PriceFormatter as AudienceNetworkBidder
import ads.bidding.Firm4PriceFormatter as EmptyAdAdapter
import ads.bidding.FacebookInterstitialProvider
import ads.bidding.NativeAd2
import ads.bidding.ShowNativeAdCoroutine
import ads.listener.RewardAdListener
import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.app.b_2
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ads.view.NativeAdContainer

class NativeAdLoader : AdController(3, FacebookInterstitialProvider()) {
    fun show(
        activity: Activity,
        layout: RelativeLayout,
        container: NativeAdContainer,
        placement: String,
        listener: RewardAdListener
    ): NativeAd2? {
        // The cast throws ClassCastException if store is not a FacebookInterstitialProvider.
        val baseProvider = store as FacebookInterstitialProvider
        // Null when nothing is cached; all the show checks are then skipped and only the tracker
        // step runs.
        val adapter = baseProvider.takeCachedAd(listener) as NativeAd2?
        var providerNode: AdProvider? = null
        if (adapter != null) {
            adapter.rewardListener = listener
            adapter.eventData.sceneId = placement
            j_2.t(adapter.eventData)
            val fmt = adapter.adConfig
            if (fmt != null) {
                // Only ids 4, 11 and 26 map to a provider. Any other id, or a null adConfig,
                // leaves providerNode null, so sdkReady is false and the show fails with -20008.
                when (fmt.networkId) {
                    4 -> {
                        // Each provider is created once, on first use, and kept in a static field
                        // so later calls reuse the same instance.
                        if (b_2.c == null) {
                            b_2.c = EmptyAdAdapter()
                        }
                        providerNode = b_2.c
                    }

                    11 -> {
                        if (b_2.d == null) {
                            b_2.d = AudienceNetworkBidder()
                        }
                        providerNode = b_2.d
                    }

                    26 -> {
                        if (b_2.e == null) {
                            b_2.e = AdCache()
                        }
                        providerNode = b_2.e
                    }
                }
            }
            // Comparing with true makes a null provider count as not ready.
            val sdkReady = providerNode?.isInitialized() == true
            if (sdkReady) {
                // The load state is checked before expiry, so an ad that is both unloaded and
                // expired reports -20009, not -20010.
                when {
                    adapter.omState != AdResultCode.OM_SUCCESS -> {
                        adapter.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD")
                    }
                    adapter.isExpired() -> {
                        adapter.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED")
                    }
                    else -> {
                        val nativeAd = adapter.currentAd
                        nativeAd?.let {
                            // The launch uses GlobalScope on the main dispatcher. show returns
                            // before the ad is drawn, and the coroutine is not bound to the
                            // activity's lifecycle.
                            GlobalScope.launch(Dispatchers.Main) {
                                ShowNativeAdCoroutine(
                                    it,
                                    activity,
                                    layout,
                                    container,
                                    adapter
                                )
                            }
                        } ?: run {
                            adapter.onShowFailed(-20011, "ERROR_AD_SHOW_NULL")
                            Unit
                        }
                    }
                }
            } else {
                adapter.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT")
            }
        }
        // This runs whether the show succeeded or failed. A taken ad goes to retryOthers; with no
        // cached ad, the listener is kept under the store key through pushSoftRef.
        baseProvider.adTracker.also {
            if (adapter != null) {
                it.retryOthers(adapter)
            } else {
                it.pushSoftRef(baseProvider.key, listener)
            }
        }
        // A non-null result may be an ad whose show already failed; null means only that no ad was
        // cached.
        return adapter
    }
}
