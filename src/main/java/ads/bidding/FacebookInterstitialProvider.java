package ads.bidding;

/**
 * Registers under the fixed key with the facebook source and the interstitial group.
 */
public final class FacebookInterstitialProvider extends BaseAdAdapter {
    public FacebookInterstitialProvider() {
        super("IAD_PUB_1004174", AdSourceType.facebook, AdPreloadGroup.interstitialType);
    }

    @Override
    public void loadAd(String str) {
        com.facebook.appevents.j_2.j(key, str, 3);
    }
}
