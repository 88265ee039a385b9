// Stand-in for the Maticoo ad SDK's store-page helper (no registry serves it): keeps the last
// result the store page reported.
package com.maticoo.sdk.ad.utils;

public final class GpUtil {
    public static volatile boolean lastResult;

    private GpUtil() {}

    public static void c(boolean result) {
        lastResult = result;
    }
}
