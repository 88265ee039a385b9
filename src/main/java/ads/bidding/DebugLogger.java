/*
 * Interstitial adapter registered in InterstitialRegistry.shared under the given key; loadAd
 * passes key, unit and code 2 to j_2.j.
 */
package ads.bidding;

import com.facebook.appevents.j_2;

public final class DebugLogger extends BaseAdAdapter {
    public DebugLogger(String str) {
        super(str, InterstitialRegistry.shared, AdPreloadGroup.INTERSTITIAL);
    }

    public final void loadAd(String str) {
        j_2.j(this.key, str, 2);
    }
}
