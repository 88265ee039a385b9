/*
 * Bridges AdMob's full-screen callback to the owner's AdCallback. Clicks, dismissals and
 * impressions go through the provider's final notify methods, which skip a null callback. A show
 * failure checks the callback itself and passes AdMob's code and message on unchanged.
 * onAdShowedFullScreenContent reports nothing.
 */
package ads.bidding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * Routes AdMob full-screen events to the owning adapter. adType 0 requires an AppOpenProvider
 * owner; any other value requires an InterstitialAdAdapter, or the first event fails with
 * ClassCastException.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final int adType;
    public final AdProviderBase owner;

    /**
     * The owner is kept as a AdProviderBase and cast back according to adType on every event.
     */
    public FullScreenCallback(AdProviderBase adProviderBase, int i) {
        this.adType = i;
        this.owner = adProviderBase;
    }

    public final void onAdClicked() {
        // Both branches make the same notifyClicked call; the cast only checks the owner's type,
        // so a mismatched adType throws before any callback runs.
        switch (this.adType) {
            case 0:
                ((AppOpenProvider) this.owner).notifyClicked();
                return;
            default:
                ((InterstitialAdAdapter) this.owner).notifyClicked();
                return;
        }
    }

    public final void onAdDismissedFullScreenContent() {
        switch (this.adType) {
            case 0:
                ((AppOpenProvider) this.owner).notifyDismissed();
                return;
            default:
                ((InterstitialAdAdapter) this.owner).notifyDismissed();
                return;
        }
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.adType) {
            case 0: {
                AdProviderBase state = (AppOpenProvider) this.owner;
                int code = adError.getCode();
                String message = adError.getMessage();
                // Repeats notifyError's null check inline, so a provider without a callback
                // ignores the failure; the error code and message reach onShowFailed unchanged.
                AdCallback callback = (AdCallback) state.callback;
                if (callback != null) {
                    callback.onShowFailed(code, message);
                }
                return;
            }
            default: {
                AdProviderBase state = (InterstitialAdAdapter) this.owner;
                int code = adError.getCode();
                String message = adError.getMessage();
                AdCallback callback = (AdCallback) state.callback;
                if (callback != null) {
                    callback.onShowFailed(code, message);
                }
                return;
            }
        }
    }

    /**
     * notifyImpression calls notifyShown, which passes null to onAdShown, so the impression is
     * also the show event the callback receives.
     */
    public final void onAdImpression() {
        switch (this.adType) {
            case 0:
                ((AppOpenProvider) this.owner).notifyImpression();
                return;
            default:
                ((InterstitialAdAdapter) this.owner).notifyImpression();
                return;
        }
    }

    /**
     * Left empty, so the show is reported only once, through onAdImpression.
     */
    public final void onAdShowedFullScreenContent() {
    }
}
