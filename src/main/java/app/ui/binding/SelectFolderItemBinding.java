/*
 * Gives typed access to the views of the item_select_folder row: a leading image, a text and a
 * trailing image. inflate builds the row from the layout and hands its root to bind. bind looks up
 * each child by id and throws if any is absent; otherwise it wraps the root and the three views,
 * and getRoot then returns that root.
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

public final class SelectFolderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivStart;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatImageView ivEnd;

    /**
     * Private, so each instance comes from bind after all three lookups succeeded.
     */
    private SelectFolderItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivStart, @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView ivEnd) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.tvContent = tvContent;
        this.ivEnd = ivEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root's layout params match the container type; attaching
        // inside inflate would return the parent rather than the row root.
        View root = inflater.inflate(R.layout.item_select_folder, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectFolderItemBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_end;
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            return new SelectFolderItemBinding((LinearLayout) rootView, ivStart, tvContent, ivEnd);
        }
        // id still holds the lookup that failed first, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
