/*
 * Shared AdController constructed with 5, whose createAd makes an AdTypeAdapter with type 0 rather
 * than 5.
 */
package ads.bidding;

import app.ads.AdController;

public final class SplashRegistry extends AdController {
    public static final SplashRegistry shared = new SplashRegistry();

    public SplashRegistry() {
        super(5);
    }

    @Override
    public AdTypeAdapter createAd(String adKey) {
        return new AdTypeAdapter(adKey, 0);
    }
}
