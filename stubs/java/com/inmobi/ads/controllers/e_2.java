// Stand-in for the InMobi ad SDK (no registry serves it): an ad unit controller (the SDK's renamed class).
// The stand-in SDK loads no ads, so its internal callback dispatch has no listener to reach.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public class e_2 {
    public static void t(e_2 owner) {}
    public static void s(e_2 owner) {}
    public static void n(e_2 owner) {}
    public static void r(e_2 owner, Map<?, ?> params) {}
    public static void q(e_2 owner, Map<?, ?> params) {}
    public static void j(e_2 owner, InMobiAdRequestStatus status) {}
    public static void p(e_2 owner, InMobiAdRequestStatus status) {}
}
