// Stand-in for the InMobi ad SDK (no registry serves it): an ad unit controller (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

import com.inmobi.media.ub_2;

public class a_2 {
    public static void b(a_2 owner, ub_2 request) {}
    public static void c(a_2 owner, ub_2 request) {}
    public static void d(a_2 owner) {}
}
