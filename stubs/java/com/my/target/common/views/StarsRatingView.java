// Stand-in for the myTarget ad SDK's star rating view (no registry serves it): a plain view that
// redraws when asked.
package com.my.target.common.views;

import android.content.Context;
import android.view.View;

public class StarsRatingView extends View {
    public StarsRatingView(Context context) {
        super(context);
    }

    public static void a(StarsRatingView view) {
        view.invalidate();
    }
}
