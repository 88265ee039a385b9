// Stand-in for the InMobi ad SDK (no registry serves it): an ad unit controller (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class d_2 {
    public static void y(d_2 owner, AdMetaInfo info) {}
    public static void A(d_2 owner, AdMetaInfo info) {}
    public static void z(d_2 owner) {}
    public static void B(d_2 owner) {}
    public static void C(d_2 owner) {}
}
