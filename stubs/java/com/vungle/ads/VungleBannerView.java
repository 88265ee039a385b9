// Stand-in for the Vungle ad SDK's VungleBannerView (no registry serves it): records the view its impression was seen on.
package com.vungle.ads;

import android.view.View;

public class VungleBannerView {
    public View impressionView;

    public static void a(VungleBannerView ad, View view) {
        ad.impressionView = view;
    }
}
