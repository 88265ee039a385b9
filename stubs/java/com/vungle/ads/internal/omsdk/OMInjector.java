// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads.internal.omsdk;

/** Open Measurement script injection; there is no OM SDK here, so nothing is injected. */
public final class OMInjector {
    private boolean injected;

    public static void a(OMInjector injector) {
        injector.injected = false;
    }
}
