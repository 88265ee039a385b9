package util;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;
import androidx.tracing.Trace;
import androidx.viewbinding.ViewBindings;

/** Lookup helpers shared by view bindings, Room DAOs and startup: id lookup, column index, tracing. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with this id under rootView's children, or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
