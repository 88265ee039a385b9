/*
 * Gives typed access to the views of the item_history_date layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and either wraps them all
 * in an immutable instance or throws, naming the first id it could not find. Callers read the
 * public final fields and use getRoot to place the tree on screen.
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

public final class BookmarkDateBinding implements ViewBinding {
    /**
     * The same object that was handed to bind, narrowed to LinearLayout by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vLine;

    @NonNull
    public final AppCompatTextView tvDate;

    private BookmarkDateBinding(@NonNull LinearLayout rootView, @NonNull View vLine, @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.vLine = vLine;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. The explicit
        // addView below does the attaching, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_history_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkDateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still holds the id that was
            // missing. If v_line exists but tv_date does not, the message names tv_date.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new BookmarkDateBinding((LinearLayout) rootView, vLine, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
