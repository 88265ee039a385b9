// Stand-in for the Vungle ad SDK's NativeAd (no registry serves it): records the view its impression was seen on.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public View impressionView;

    public static void c(NativeAd ad, View view) {
        ad.impressionView = view;
    }
}
