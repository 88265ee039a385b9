// Stand-in for the InMobi ad SDK (no registry serves it): a controller's view callbacks (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;

public class a_2$k {
    public static void a(a_2 owner, WeakReference<?> reference) {}
    public static void b(a_2 owner, WeakReference<?> reference) {}
}
