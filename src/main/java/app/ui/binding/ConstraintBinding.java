/*
 * Holds a ConstraintLayout root and one overlay view supplied by the caller; it does no lookups
 * itself, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View overlay;

    public ConstraintBinding(@NonNull ConstraintLayout root,
                                 @NonNull View overlay) {
        this.root = root;
        this.overlay = overlay;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
