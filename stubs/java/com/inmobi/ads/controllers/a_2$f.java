// Stand-in for the InMobi ad SDK (no registry serves it): a controller's focus callbacks (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

public class a_2$f {
    public static void a(a_2 owner) {}
    public static void b(a_2 owner) {}
}
