/*
 * Binds the item_site row, a LinearLayout holding an icon image, a title text and a second image,
 * to typed fields. Callers either inflate the layout, which then goes through bind, or pass an
 * already inflated root to bind directly. Both paths end in the private constructor, so a binding
 * never exists with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class SiteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView selectedView;

    private SiteItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView selectedView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.titleView = titleView;
        this.selectedView = selectedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for, and the row is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its search so that, after a break, the code below the block
            // knows which view was missing; lookups run top to bottom and stop at the first absent
            // one.
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.selected_view;
            AppCompatImageView selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of item_site is not a LinearLayout.
            return new SiteItemBinding((LinearLayout) rootView, ivIcon, titleView, selectedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
