/*
 * Relays Facebook interstitial events to its InterstitialHolder. Clicks, loads, dismissals and
 * logged impressions map one to one, and errors pass their code and message on as load failures.
 */
package ads.bidding;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    public final InterstitialHolder owner;

    public InterstitialListener(InterstitialHolder interstitialHolder) {
        this.owner = interstitialHolder;
    }

    public final void onAdClicked(Ad ad) {
        this.owner.onAdClicked();
    }

    public final void onAdLoaded(Ad ad) {
        this.owner.onAdLoaded();
    }

    /**
     * Errors raised at any stage, even after a load, are reported through onLoadFailed.
     */
    public final void onError(Ad ad, AdError adError) {
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.owner.onLoadFailed(errorCode, errorMessage);
    }

    public final void onInterstitialDismissed(Ad ad) {
        this.owner.onAdClosed();
    }

    /**
     * Display is ignored. Impressions are counted only from onLoggingImpression.
     */
    public final void onInterstitialDisplayed(Ad ad) {
    }

    public final void onLoggingImpression(Ad ad) {
        this.owner.onImpression();
    }
}
