// Stand-in for the Vungle ad SDK's impression tracker (no registry serves it): on each pre-draw it
// reports the impression once, when the tracked view is shown.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }

    private final View view;
    private final ImpressionListener listener;
    private boolean reported;

    public ImpressionTracker(View view, ImpressionListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public static boolean a(ImpressionTracker tracker) {
        if (!tracker.reported && tracker.view.isShown()) {
            tracker.reported = true;
            tracker.listener.onImpression(tracker.view);
        }
        return true;
    }
}
