/*
 * Gives typed access to the item_nav layout, a LinearLayout root with four required children: a
 * RandomImageView, two text views and an end image view. inflate creates the tree and passes its
 * root to bind. bind looks up the children in order and builds the holder only when all are found;
 * otherwise it throws with the resource name of the first missing ID.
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
import com.video.player.easy.downloader.ui.navigation.RandomImageView;

public final class NavItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RandomImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTop;

    @NonNull
    public final AppCompatTextView tvBom;

    @NonNull
    public final AppCompatImageView ivEnd;

    /**
     * Private; bind passes tvTop before tvBom, and because both are AppCompatTextViews, a swapped
     * call would still compile.
     */
    private NavItemBinding(@NonNull LinearLayout rootView, @NonNull RandomImageView ivIcon, @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvBom, @NonNull AppCompatImageView ivEnd) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTop = tvTop;
        this.tvBom = tvBom;
        this.ivEnd = ivEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; parent must be non-null when
        // attachToParent asks for addView below.
        View root = inflater.inflate(R.layout.item_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so a break reports the first absent view; a missing
        // tv_top stops the search before tv_bom and iv_end.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            RandomImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_top;
            AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tv_bom;
            AppCompatTextView tvBom = ViewBindings.findChildViewById(rootView, id);
            if (tvBom == null) {
                break missingId;
            }

            id = R.id.iv_end;
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            return new NavItemBinding((LinearLayout) rootView, ivIcon, tvTop, tvBom, ivEnd);
        }
        // The message carries the full resource name, for example one ending in id/iv_end when
        // only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
