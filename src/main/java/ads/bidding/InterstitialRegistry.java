package ads.bidding;

import app.ads.AdController;

/** Shared controller of the interstitial ad units; each unit it creates is an AdTypeAdapter of type 2. */
public final class InterstitialRegistry extends AdController {
    public static final InterstitialRegistry shared = new InterstitialRegistry();

    public InterstitialRegistry() {
        super(2);
    }

    @Override
    public AdTypeAdapter createAd(String adKey) {
        return new AdTypeAdapter(adKey, 2);
    }
}
