// Stand-in for the InMobi ad SDK (no registry serves it): an ad unit controller (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class c_2 {
    public static void y(c_2 owner, AdMetaInfo info) {}
    public static void z(c_2 owner, AdMetaInfo info) {}
}
