package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/** A fragment pager adapter; z: in the grace period after a change, e(): drops fragments no longer shown. */
public abstract class f_2 extends FragmentStateAdapter {
    public boolean z;

    public f_2(FragmentActivity activity) {
        super(activity);
    }

    public void e() {
        gcFragments();
    }
}
