// Stand-in for the myTracker SDK's Wi-Fi scan order (no registry serves it): strongest first.
package com.my.tracker.obfuscated;

import android.net.wifi.ScanResult;

public final class o_2 {
    private o_2() {}

    public static int b(ScanResult a, ScanResult b) {
        return Integer.compare(b == null ? Integer.MIN_VALUE : b.level, a == null ? Integer.MIN_VALUE : a.level);
    }
}
