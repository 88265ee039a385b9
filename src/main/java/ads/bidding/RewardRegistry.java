/*
 * Shared AdController constructed with 4, whose createAd makes an AdTypeAdapter with the given key
 * and type 4.
 */
package ads.bidding;

import app.ads.AdController;

public final class RewardRegistry extends AdController {
    public static final RewardRegistry shared = new RewardRegistry();

    public RewardRegistry() {
        super(4);
    }

    @Override
    public AdTypeAdapter createAd(String adKey) {
        return new AdTypeAdapter(adKey, 4);
    }
}
