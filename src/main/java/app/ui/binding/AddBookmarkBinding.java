/*
 * Binds the dialog_add_bookmark layout. Its FrameLayout root holds a LinearLayout with name and
 * URL edit fields, two clear icons, cancel and confirm text views, and the line1 and line2 views.
 * bind looks up every child by id, breaks out at the first absent one, and then builds the holder
 * through the private constructor. The root is never looked up; it serves both as rootView and as
 * flBg. inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class AddBookmarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * flBg has no constructor parameter or lookup: it is the root itself, because
     * findChildViewById checks only views below the root.
     */
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AppCompatEditText etEditName;

    @NonNull
    public final AppCompatImageView ivClear1;

    @NonNull
    public final AppCompatEditText etEditUrl;

    @NonNull
    public final AppCompatImageView ivClear2;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    /**
     * line1 and line2 are typed as plain View, so any view class under those ids passes bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    private AddBookmarkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBg, @NonNull AppCompatEditText etEditName, @NonNull AppCompatImageView ivClear1, @NonNull AppCompatEditText etEditUrl, @NonNull AppCompatImageView ivClear2, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm, @NonNull View line1, @NonNull View line2) {
        this.rootView = rootView;
        // Both fields refer to the same FrameLayout, so a listener or background set through flBg
        // acts on the root returned by getRoot.
        this.flBg = rootView;
        this.llBg = llBg;
        this.etEditName = etEditName;
        this.ivClear1 = ivClear1;
        this.etEditUrl = etEditUrl;
        this.ivClear2 = ivClear2;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.line1 = line1;
        this.line2 = line2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no layout params until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The dialog layout is inflated against parent without attaching; attaching is done below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBookmarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run top to bottom; with both ll_bg and et_edit_name missing, only ll_bg is
            // reported.
            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.et_edit_name;
            // Assigning to AppCompatEditText casts the found view, so a view of another class
            // under et_edit_name throws ClassCastException rather than the missing-id error.
            AppCompatEditText etEditName = ViewBindings.findChildViewById(rootView, id);
            if (etEditName == null) {
                break missingId;
            }

            id = R.id.iv_clear1;
            AppCompatImageView ivClear1 = ViewBindings.findChildViewById(rootView, id);
            if (ivClear1 == null) {
                break missingId;
            }

            id = R.id.et_edit_url;
            AppCompatEditText etEditUrl = ViewBindings.findChildViewById(rootView, id);
            if (etEditUrl == null) {
                break missingId;
            }

            id = R.id.iv_clear2;
            AppCompatImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClear2 == null) {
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

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // The root cast needs the dialog layout's top view to be a FrameLayout.
            return new AddBookmarkBinding((FrameLayout) rootView, llBg, etEditName, ivClear1, etEditUrl, ivClear2, btnCancel, btnConfirm, line1, line2);
        }
        // id is the last one tried: a layout lacking only line2 passes eight lookups and reports
        // package:id/line2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
