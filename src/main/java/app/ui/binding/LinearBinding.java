/*
 * Wraps a view as a LinearLayoutCompat binding without looking up any children. bind throws
 * ClassCastException if the view is not a LinearLayoutCompat, and getRoot returns the wrapped
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    public LinearBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearBinding bind(@NonNull View view) {
        return new LinearBinding((LinearLayoutCompat) view);
    }
}
