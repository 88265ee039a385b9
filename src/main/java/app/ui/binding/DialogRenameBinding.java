/*
 * Holds typed references to the rename layout: a FrameLayout root wrapping a LinearLayout, an edit
 * field, a clear icon, and cancel and confirm text views. Callers get an instance from inflate,
 * which inflates the layout and calls bind, or by calling bind on an existing tree. bind checks
 * each required child in a fixed order, and the private constructor only stores what it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /** Same view as the root: the area around the card. */
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AppCompatEditText etEdit;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    /**
     * Called only from bind after every lookup has succeeded, so every field is set once and never
     * reassigned.
     */
    private DialogRenameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBg, @NonNull AppCompatEditText etEdit, @NonNull AppCompatImageView ivClear, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.flBg = rootView;
        this.llBg = llBg;
        this.etEdit = etEdit;
        this.ivClear = ivClear;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater create matching layout parameters, even though
        // attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, while id keeps
        // the ID of the lookup that failed.
        missingId:
        {
            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.et_edit;
            AppCompatEditText etEdit = ViewBindings.findChildViewById(rootView, id);
            if (etEdit == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new DialogRenameBinding((FrameLayout) rootView, llBg, etEdit, ivClear, btnCancel, btnConfirm);
        }
        // For example, if ll_bg is found but et_edit is not, id still holds R.id.et_edit and no
        // later views are searched. The message then ends with the resource name in
        // package:id/et_edit form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
