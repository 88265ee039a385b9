// Stand-in for the Vungle ad SDK's unclosed-ad detector (no registry serves it): the static forms
// run the instance steps.
package com.vungle.ads.internal.session;

public abstract class UnclosedAdDetector {
    public abstract void a();

    public abstract Object c();

    public abstract void b(String adId);

    public static void b(UnclosedAdDetector detector, String adId) {
        detector.b(adId);
    }

    public static void a(UnclosedAdDetector detector) {
        detector.a();
    }

    public static Object c(UnclosedAdDetector detector) {
        return detector.c();
    }
}
