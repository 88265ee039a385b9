// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the view that holds a native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
