package aa;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View-binding lookup: the view with this id under rootView's children, or null. */
public final class g_2 {

    private g_2() {
    }

    public static View E(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
