// Stand-in for the Vungle ad SDK's base ad (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads;

public abstract class BaseAd {
    public abstract void b();

    public static void b(BaseAd ad) {
        ad.b();
    }
}
