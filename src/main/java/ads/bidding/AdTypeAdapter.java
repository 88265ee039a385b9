/*
 * Pairs an ad format code with its preload group: the constructor derives the group from the code
 * and passes it to AdConfig, and keeps the raw code in type.
 */
package ads.bidding;

public final class AdTypeAdapter extends AdConfig {
    public final int type;

    public AdTypeAdapter(String str, int i) {
        super(str, groupOf(i));
        this.type = i;
    }

    /**
     * 1 maps to BANNER, 2 to INTERSTITIAL, 3 to REWARDED and 4 to NATIVE; any other code,
     * including 0 or a negative one, falls to SPLASH.
     */
    private static AdPreloadGroup groupOf(int i) {
        AdPreloadGroup adPreloadGroup;
        if (i == 1) {
            adPreloadGroup = AdPreloadGroup.BANNER;
        } else if (i == 2) {
            adPreloadGroup = AdPreloadGroup.INTERSTITIAL;
        } else if (i == 3) {
            adPreloadGroup = AdPreloadGroup.REWARDED;
        } else if (i == 4) {
            adPreloadGroup = AdPreloadGroup.NATIVE;
        } else {
            adPreloadGroup = AdPreloadGroup.SPLASH;
        }
        return adPreloadGroup;
    }
}
