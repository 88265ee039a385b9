// Stand-in for the Vungle ad SDK's BannerView (no registry serves it): records the view its impression was seen on.
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public View impressionView;

    public static void a(BannerView ad, View view) {
        ad.impressionView = view;
    }
}
