/*
 * Binds the dialog_file_operation layout to a file-name text view and five LinearLayout rows for
 * move-out, share, rename, delete and property. Either inflate overload builds the tree and hands
 * it to bind. bind resolves the six children in a fixed order and either constructs the binding or
 * throws with the first missing id's name. The fields are set once in the private constructor and
 * never change; getRoot returns the outer LinearLayout.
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

public final class DialogFileOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvFilename;

    /**
     * The operation entries are typed as LinearLayout, so a caller gets each whole row container
     * rather than a text or icon inside it.
     */
    @NonNull
    public final LinearLayout llMoveout;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llRename;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llProperty;

    private DialogFileOperationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvFilename, @NonNull LinearLayout llMoveout, @NonNull LinearLayout llShare, @NonNull LinearLayout llRename, @NonNull LinearLayout llDelete, @NonNull LinearLayout llProperty) {
        this.rootView = rootView;
        this.tvFilename = tvFilename;
        this.llMoveout = llMoveout;
        this.llShare = llShare;
        this.llRename = llRename;
        this.llDelete = llDelete;
        this.llProperty = llProperty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated unattached; when attachToParent is true the parent must be
        // non-null, because the addView call below dereferences it.
        View root = inflater.inflate(R.layout.dialog_file_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileOperationBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; a break leaves it at the view that was not found. With
        // six lookups, a layout missing ll_share and ll_delete reports only ll_share, because
        // ll_share is checked first.
        missingId:
        {
            // findChildViewById searches below rootView, so the root's own id is never matched
            // here.
            id = R.id.tv_filename;
            AppCompatTextView tvFilename = ViewBindings.findChildViewById(rootView, id);
            if (tvFilename == null) {
                break missingId;
            }

            id = R.id.ll_moveout;
            LinearLayout llMoveout = ViewBindings.findChildViewById(rootView, id);
            if (llMoveout == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_rename;
            LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
            if (llRename == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_property;
            LinearLayout llProperty = ViewBindings.findChildViewById(rootView, id);
            if (llProperty == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new DialogFileOperationBinding((LinearLayout) rootView, tvFilename, llMoveout, llShare, llRename, llDelete, llProperty);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
