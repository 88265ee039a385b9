package ads.bidding

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/** Hands Audience Network native ad events to the provider [owner], as BannerLoadConfigListener does for the banner. */
class NativeAdEventForwarder(private val owner: AdProviderBase) : NativeAdListener {
    override fun onAdClicked(ad: Ad?) = owner.notifyClicked()
    override fun onAdLoaded(ad: Ad?) = owner.notifyLoaded()
    override fun onError(ad: Ad?, error: AdError) = owner.notifyLoadFailed(error.errorCode, error.errorMessage)
    override fun onLoggingImpression(ad: Ad?) = owner.notifyImpression()
    override fun onMediaDownloaded(ad: Ad?) {}
}
