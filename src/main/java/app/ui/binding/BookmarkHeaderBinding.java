/*
 * Binds the item_history layout to four typed view fields under a LinearLayout root. Either
 * inflate overload inflates the resource and hands the root to bind. bind resolves the children in
 * a fixed order, v_icon_bg, iv_start, tv_title, iv_more, and stops at the first one absent. An
 * instance exists only when all four were found, so its fields are never null. A missing view ends
 * in a NullPointerException whose message carries that view's resource name.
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

public final class BookmarkHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vIconBg;

    @NonNull
    public final RandomImageView ivStart;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivMore;

    private BookmarkHeaderBinding(@NonNull LinearLayout rootView, @NonNull View vIconBg, @NonNull RandomImageView ivStart, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivMore) {
        this.rootView = rootView;
        this.vIconBg = vIconBg;
        this.ivStart = ivStart;
        this.tvTitle = tvTitle;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root pick up layout params from
        // parent without being added yet. addView then attaches it only on request, and a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing below has this id.
            id = R.id.v_icon_bg;
            View vIconBg = ViewBindings.findChildViewById(rootView, id);
            if (vIconBg == null) {
                break missingId;
            }

            id = R.id.iv_start;
            // The result is cast to the declared type on assignment. A view with this id but a
            // different class throws ClassCastException here instead of breaking to the missing-id
            // path.
            RandomImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            return new BookmarkHeaderBinding((LinearLayout) rootView, vIconBg, ivStart, tvTitle, ivMore);
        }
        // Reached only through a break, with id still holding the failed lookup's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
