// Stand-in for the myTarget ad SDK's Wi-Fi scan order (no registry serves it): strongest first.
package com.my.target;

import android.net.wifi.ScanResult;

public final class o1_2 {
    private o1_2() {}

    public static final class f_2 {
        private f_2() {}

        public static int a(ScanResult a, ScanResult b) {
            return Integer.compare(b == null ? Integer.MIN_VALUE : b.level, a == null ? Integer.MIN_VALUE : a.level);
        }
    }
}
