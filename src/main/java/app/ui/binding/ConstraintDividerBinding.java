/*
 * Wraps a constraint root and a plain content view given to the constructor; getRoot exposes the
 * root, while contentView is typed only as View, so any narrower use needs a cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentView;

    public ConstraintDividerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
