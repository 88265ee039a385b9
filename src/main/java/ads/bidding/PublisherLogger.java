/*
 * Splash adapter registered in SplashRegistry.shared under a fixed key; loadAd passes key, unit
 * and code 5 to j_2.j.
 */
package ads.bidding;

import com.facebook.appevents.j_2;

public final class PublisherLogger extends BaseAdAdapter {
    public PublisherLogger() {
        super("IAD_PUB_1004177", SplashRegistry.shared, AdPreloadGroup.SPLASH);
    }

    public final void loadAd(String str) {
        j_2.j(this.key, str, 5);
    }
}
