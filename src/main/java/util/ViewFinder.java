package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.tracing.Trace;

/** View lookups for the bindings: a view by id below the root's children. */
public final class ViewFinder {
    private ViewFinder() {}

    /** The view with [id] inside one of [root]'s children, or null. */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
