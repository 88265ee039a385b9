// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: a native ad's assets.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
    View getAdIconView();
    String getIconImageUrl();
    View getAdMediaView(Object... args);
    String getMainImageUrl();
}
