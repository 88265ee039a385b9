/*
 * Binds the item_bookmark_search layout to a RandomImageView and two AppCompatTextViews under a
 * LinearLayout root. Both inflate overloads funnel into bind. bind returns a fully populated
 * instance or throws a NullPointerException naming the first child id it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.navigation.RandomImageView;

public final class BookmarkSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RandomImageView ivStart;

    /**
     * tvTitle and tvUrl share a type, so only their ids, tv_title and tv_url, tell them apart.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUrl;

    private BookmarkSearchItemBinding(@NonNull LinearLayout rootView, @NonNull RandomImageView ivStart, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUrl) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.tvTitle = tvTitle;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params.
        // Attaching is done separately below, and a null parent there throws when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_bookmark_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup searches the descendants of rootView, excluding rootView itself. id is
            // updated first so a break leaves it naming the failed lookup; for example, a missing
            // tv_url leaves id at R.id.tv_url.
            id = R.id.iv_start;
            RandomImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_url;
            AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            // Argument order must match the constructor. Swapping tvTitle and tvUrl would still
            // compile, because both are AppCompatTextView, but would bind the wrong views.
            return new BookmarkSearchItemBinding((LinearLayout) rootView, ivStart, tvTitle, tvUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
