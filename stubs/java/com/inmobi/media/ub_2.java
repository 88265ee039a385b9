// Stand-in for the InMobi ad SDK (no registry serves it): an ad request (the SDK's renamed class).
package com.inmobi.media;

import com.inmobi.ads.WatermarkData;

public class ub_2 {
    /** Hands a watermark to the request; the stand-in SDK sends no requests. */
    public static void a(ub_2 owner, byte[] data, WatermarkData watermark) {}
}
