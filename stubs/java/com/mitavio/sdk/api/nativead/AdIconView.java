// Stand-in for the native-ad SDK's ad icon view (no registry serves it): a plain image view the
// native ad's icon would be drawn in.
package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdIconView extends AppCompatImageView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
