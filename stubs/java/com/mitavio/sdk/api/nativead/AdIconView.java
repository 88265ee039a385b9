// Stand-in for the Mitavio ad SDK's native-ad AdIconView (the SDK is not served): a plain container the
// native-ad layout places and the ad code fills.
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
