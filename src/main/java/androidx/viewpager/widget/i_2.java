package androidx.viewpager.widget;

import android.content.Context;

/** A ViewPager whose scroll-state reset and page population can be run from outside. */
public class i_2 extends ViewPager {
    public i_2(Context context) {
        super(context);
    }

    @Override
    public void setScrollState(int newState) {
        super.setScrollState(newState);
    }

    @Override
    public void populate() {
        super.populate();
    }
}
