// Stand-in for part of the Vungle ad SDK (no registry serves it): the static form runs the
// instance step.
package com.vungle.ads.internal.omsdk;

public abstract class OMInjector {
    public abstract void a();

    public static void a(OMInjector target) {
        target.a();
    }
}
