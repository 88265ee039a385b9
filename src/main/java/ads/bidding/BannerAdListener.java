/*
 * Forwards Facebook Audience Network banner callbacks to the owning adapter. Clicks, loads and
 * load errors go to the matching adapter methods, and the impression-logging callback is routed to
 * reportClose.
 */
package ads.bidding;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener implements AdListener {
    public final BannerAdAdapter owner;

    public BannerAdListener(BannerAdAdapter bannerAdAdapter) {
        this.owner = bannerAdAdapter;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.reportClick();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.onLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Passes the SDK's numeric code and message through unchanged.
        this.owner.reportLoadFailure(adError.getErrorCode(), adError.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.owner.reportClose();
    }
}
