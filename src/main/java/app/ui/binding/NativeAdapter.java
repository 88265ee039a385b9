/*
 * Holds five views of one tab item under a RelativeLayout root. It is filled only by its public
 * constructor, which stores the given references as they are, without lookups or null checks.
 * getRoot returns the root passed in, and the caller decides which views belong together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of R.layout.item_switch_tab, one tab in the tab switcher; TabAdapter looks the views up. */
public final class NativeAdapter implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flClose;

    @NonNull
    public final ShapeableImageView ivCapture;

    @NonNull
    public final ConstraintLayout rlContainer;

    @NonNull
    public final View slt;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * slt is typed as plain View, so any view type may be passed for it; argument order must match
     * the field meanings, since nothing checks them.
     */
    public NativeAdapter(@NonNull RelativeLayout rootView, @NonNull FrameLayout flClose, @NonNull ShapeableImageView ivCapture, @NonNull ConstraintLayout rlContainer, @NonNull View slt, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivCapture = ivCapture;
        this.rlContainer = rlContainer;
        this.slt = slt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
