/*
 * Binds the activity_create_folder layout to an image view, two text views and an edit text under
 * a LinearLayout root. It also exposes two more names for that edit text. inflate builds the tree
 * and calls bind. bind resolves the four ids in order and passes them to the constructor, which
 * fills the alias fields from the same edit text. If any id is missing, bind throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class CreateFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final AppCompatEditText edtName;

    @NonNull
    public final AppCompatTextView tvSelectFolder;

    /** Same view as edtName. */
    @NonNull
    public final AppCompatEditText nameInput;

    /** Same view as edtName. */
    @NonNull
    public final AppCompatEditText input;

    /**
     * Takes only the four looked-up views; the alias fields get no parameters of their own.
     */
    private CreateFolderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView btnSave, @NonNull AppCompatEditText edtName, @NonNull AppCompatTextView tvSelectFolder) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.btnSave = btnSave;
        this.edtName = edtName;
        this.tvSelectFolder = tvSelectFolder;
        // No lookup backs nameInput or input, so bind needs only four ids and the aliases can
        // never be missing on their own. Text, listeners or focus set through either alias act on
        // the edt_name widget.
        this.nameInput = edtName;
        this.input = edtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root parent-based layout params while attachToRoot stays false.
        // The later addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateFolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order is iv_title_back, btn_save, edt_name, tv_select_folder. id is reassigned
            // before each lookup, so after a break it names the view that failed.
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edt_name;
            // A view with this id that is not an AppCompatEditText throws ClassCastException on
            // assignment rather than reaching the missing-view message.
            AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.tv_select_folder;
            AppCompatTextView tvSelectFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFolder == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout.
            return new CreateFolderBinding((LinearLayout) rootView, ivTitleBack, btnSave, edtName, tvSelectFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the labelled block is left at the first
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
