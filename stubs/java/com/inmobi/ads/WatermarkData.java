// Stand-in for the InMobi ad SDK (no registry serves it): a creative's watermark.
package com.inmobi.ads;

public class WatermarkData {
}
