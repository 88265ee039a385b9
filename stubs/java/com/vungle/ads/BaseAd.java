// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads;

public abstract class BaseAd {
    protected boolean loaded;

    /** Marks the ad as gone after it was shown. */
    public static void b(BaseAd ad) {
        ad.loaded = false;
    }
}
