/*
 * Singleton controller built with ad type code 1, which also creates each per-ID adapter with type
 * 1.
 */
package ads.bidding;

import app.ads.AdController;

public final class BannerRegistry extends AdController {
    public static final BannerRegistry shared = new BannerRegistry();

    public BannerRegistry() {
        super(1);
    }

    @Override
    public final AdTypeAdapter createAd(String str) {
        return new AdTypeAdapter(str, 1);
    }
}
