package ads.bidding;

import app.ads.AdController;

/** Shared controller of the native ad units; each unit it creates is an AdTypeAdapter of type 4. */
public final class NativeRegistry extends AdController {
    public static final NativeRegistry shared = new NativeRegistry();

    public NativeRegistry() {
        super(3);
    }

    @Override
    public AdTypeAdapter createAd(String adKey) {
        return new AdTypeAdapter(adKey, 4);
    }
}
