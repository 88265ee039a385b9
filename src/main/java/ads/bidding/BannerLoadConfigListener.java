/*
 * Forwards Meta Audience Network native ad events to a banner adapter. Clicks, loads and logged
 * impressions go to the matching notify methods. Errors become load failures carrying the SDK's
 * code and message. Media downloads are ignored.
 */
package ads.bidding;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class BannerLoadConfigListener implements NativeAdListener {
    public final BannerAdAdapter callback;

    /**
     * The unit string is accepted but not kept.
     */
    public BannerLoadConfigListener(String str, BannerAdAdapter bannerAdAdapter) {
        this.callback = bannerAdAdapter;
    }

    public final void onAdClicked(Ad ad) {
        this.callback.notifyClicked();
    }

    public final void onAdLoaded(Ad ad) {
        this.callback.notifyLoaded();
    }

    public final void onError(Ad ad, AdError adError) {
        this.callback.notifyLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
    }

    public final void onLoggingImpression(Ad ad) {
        this.callback.notifyImpression();
    }

    public final void onMediaDownloaded(Ad ad) {
    }
}
