/*
 * Binds the item_navigation_view layout: inflate builds the tree, and bind finds four required
 * children by id and returns a binding whose getRoot is the LinearLayout root. If any child is
 * absent, bind throws NullPointerException with that id's resource name. Each view has a single
 * field, with no aliases.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ItemNavigationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvFirstName;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; bind supplies all four children only after each lookup has returned a view.
     */
    private ItemNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flBg = flBg;
        this.ivIcon = ivIcon;
        this.tvFirstName = tvFirstName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, not the parent, which bind
        // needs for the cast to LinearLayout.
        View root = inflater.inflate(R.layout.item_navigation_view, parent, false);
        // With attachToParent true the parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavigationViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first null; id then still holds that view's id for
        // the error message.
        missingId:
        {
            id = R.id.fl_bg;
            FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_first_name;
            AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            // tv_title is the last lookup, so a layout missing both tv_first_name and tv_title
            // reports only tv_first_name.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemNavigationViewBinding((LinearLayout) rootView, flBg, ivIcon, tvFirstName, tvTitle);
        }
        // The exception is a NullPointerException carrying the full resource name, not a null
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
