/*
 * Binds the item_bookmark layout, rooted at a LinearLayout, to two AppCompatImageViews, a
 * RandomImageView and an AppCompatTextView. inflate creates the tree, optionally adds it to a
 * parent, and delegates to bind. bind checks each id in order and returns an instance only if
 * every lookup succeeds. Otherwise it converts the failing id to its resource name and throws.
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

public final class BookmarkItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null after construction, as are the other view fields, because bind never reaches the
     * constructor with a null lookup.
     */
    @NonNull
    public final AppCompatImageView ivCb;

    @NonNull
    public final RandomImageView ivStart;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatImageView ivMore;

    private BookmarkItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCb, @NonNull RandomImageView ivStart, @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView ivMore) {
        this.rootView = rootView;
        this.ivCb = ivCb;
        this.ivStart = ivStart;
        this.tvContent = tvContent;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is never attached by the inflater itself; the addView call does it only when
        // attachToParent is true, and parent must not be null then.
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order iv_cb, iv_start, tv_content, iv_more. If both iv_start and
            // iv_more are missing, only iv_start is reported, since the first break leaves the
            // block.
            id = R.id.iv_cb;
            AppCompatImageView ivCb = ViewBindings.findChildViewById(rootView, id);
            if (ivCb == null) {
                break missingId;
            }

            id = R.id.iv_start;
            RandomImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout, or it throws
            // ClassCastException.
            return new BookmarkItemBinding((LinearLayout) rootView, ivCb, ivStart, tvContent, ivMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the name returned by getResourceName for the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
