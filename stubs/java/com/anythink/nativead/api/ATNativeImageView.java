// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: an image view for a native ad's image URL (the stand-in fetches nothing).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        this.url = url;
    }
}
