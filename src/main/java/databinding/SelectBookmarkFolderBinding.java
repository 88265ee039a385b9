/*
 * Binds activity_select_bookmark_folder to typed fields: the back and add icons of the title and
 * the RecyclerView. inflate builds the tree and passes its root to bind. bind finds the three
 * views by id in that order and passes them to the private constructor. The first missing id
 * raises a NullPointerException with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class SelectBookmarkFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatImageView ivTitleAdd;

    @NonNull
    public final RecyclerView recyclerview;

    private SelectBookmarkFolderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatImageView ivTitleAdd, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.ivTitleAdd = ivTitleAdd;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectBookmarkFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent when one is given; the root is added only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_bookmark_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectBookmarkFolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the thrown message names the first missing
        // view.
        int id;
        missingId:
        {
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_title_add;
            AppCompatImageView ivTitleAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleAdd == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new SelectBookmarkFolderBinding((LinearLayout) rootView, ivTitleBack, ivTitleAdd, recyclerview);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
