/*
 * Listens to the ad SDK's per-source status callbacks for one adapter and acts only on bidding
 * filled and bidding failed. Each acting callback runs only when d_2.d of the network firm id
 * equals 4, with 26 passed when info is null. A filled bid with info launches a price-loading
 * coroutine for the adapter that kind selects, and a filled bid without info reports a price of
 * 0.0 at once. A failed bid calls that adapter's bidController.onBidFailed when a controller is
 * set.
 */
package ads.bidding

import ads.adapter.BidAdapter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.bumptech.glide.d_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The kind value picks which adapter subclass owner is cast to: 0 splash, 1 banner, 2
 * interstitial, 3 native, any other value rewarded video. A mismatch between kind and owner throws
 * ClassCastException on the first callback that acts.
 */
class BiddingStatusListener(
    val owner: BidAdapter,
    id: String?,
    val kind: Int,
) : ATAdSourceStatusListener {

    /**
     * The load and attempt callbacks do nothing; only the bidding outcome is handled.
     */
    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
    }

    override fun onAdSourceAttempt(info: ATAdInfo?) {
    }

    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {
    }

    /**
     * GlobalScope.launch without a dispatcher runs the task on Dispatchers.Default, off the SDK
     * callback thread. splashBidTask and nativeBidTask then call reportBidPrice themselves.
     */
    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        when (kind) {
            0 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) {
                    if (info != null) {
                        val adapter = owner as SplashAdapter
                        GlobalScope.launch { splashBidTask(adapter, info) }
                    } else (owner as SplashAdapter).reportBidPrice(0.0)
                }
            1 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) {
                    if (info != null) {
                        val adapter = owner as BannerAdAdapter2
                        GlobalScope.launch { BannerPriceLoader(adapter, info).loadPrice() }
                    } else (owner as BannerAdAdapter2).reportBidPrice(0.0)
                }
            2 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) {
                    if (info != null) {
                        val adapter = owner as InterstitialAdapter
                        GlobalScope.launch { delayedShowTask(adapter, info) }
                    } else (owner as InterstitialAdapter).reportBidPrice(0.0)
                }
            3 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) {
                    if (info != null) {
                        val adapter = owner as NativeAdapter
                        GlobalScope.launch { nativeBidTask(adapter, info) }
                    } else (owner as NativeAdapter).reportBidPrice(0.0)
                }
            else ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) {
                    if (info != null) {
                        val adapter = owner as BannerAdapter
                        GlobalScope.launch { RewardVideoPriceLoader(adapter, info).loadPrice() }
                    } else (owner as BannerAdapter).reportBidPrice(0.0)
                }
        }
    }

    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
    }

    /**
     * Nothing is retried here, and a null bidController drops the failure without notice.
     */
    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        when (kind) {
            0 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) (owner as SplashAdapter).bidController?.onBidFailed()
            1 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) (owner as BannerAdAdapter2).bidController?.onBidFailed()
            2 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) (owner as InterstitialAdapter).bidController?.onBidFailed()
            3 ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) (owner as NativeAdapter).bidController?.onBidFailed()
            else ->
                if (d_2.d(info?.networkFirmId ?: 26) == 4) (owner as BannerAdapter).bidController?.onBidFailed()
        }
    }
}
