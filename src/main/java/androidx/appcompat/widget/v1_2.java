package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** A layout that refreshes its drawable state when told to (E: the pending state request, cleared then). */
public class v1_2 extends LinearLayout {
    public Object E;

    public v1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
