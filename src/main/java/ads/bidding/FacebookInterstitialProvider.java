package ads.bidding;

/**
 * The native store: registers under the fixed key with the native units and their cache.
 */
public final class FacebookInterstitialProvider extends BaseAdAdapter {
    public FacebookInterstitialProvider() {
        super("IAD_PUB_1004174", NativeRegistry.shared, AdPreloadGroup.NATIVE);
    }

    @Override
    public void loadAd(String str) {
        com.facebook.appevents.j_2.j(key, str, 3);
    }
}
