/*
 * Gives typed access to the item_common_more layout: a ConstraintLayout root holding an image
 * view, a text view and a plain View. A holder comes either from bind, which checks all three
 * children first, or from the public constructor, which stores whatever views it is given without
 * any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class MoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStart;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final View vLine;

    /**
     * Public, unlike bind, so callers can wrap views they already hold; nothing checks that these
     * views come from the same tree or carry the expected IDs.
     */
    public MoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivStart, @NonNull AppCompatTextView tvContent, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.tvContent = tvContent;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attaching happens below only on
        // request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_common_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_start;
            AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.v_line;
            // Typed as plain View, so any view type under v_line is accepted; only its absence
            // fails.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MoreItemBinding((ConstraintLayout) rootView, ivStart, tvContent, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
