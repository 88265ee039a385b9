/*
 * Binds the dialog_login_required layout, whose root is a ConstraintLayout, to an OK text view, a
 * Material ShapeableImageView icon, an image, two LinearLayoutCompat containers and four text
 * views. The inflate overloads inflate the layout and call bind. bind checks the nine children in
 * a fixed order and only builds the binding when all are present; otherwise it throws with the
 * first missing id's name. Unlike the other bindings in the package, the constructor is public, so
 * an instance can also be created from views obtained elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;

public final class DialogLoginRequiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOk;

    /**
     * Typed as ShapeableImageView from the Material library, so callers get its shape API as well
     * as the plain image view API.
     */
    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivWhyLogin;

    @NonNull
    public final LinearLayoutCompat llWhy;

    @NonNull
    public final LinearLayoutCompat llWhyLogin;

    @NonNull
    public final AppCompatTextView tvDesc1;

    @NonNull
    public final AppCompatTextView tvDesc2;

    @NonNull
    public final AppCompatTextView tvDesc4;

    @NonNull
    public final AppCompatTextView tvPolicy;

    /**
     * Being public, this constructor bypasses bind's checks; a caller using it directly must pass
     * non-null views as the annotations require, since nothing here verifies them.
     */
    public DialogLoginRequiredBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnOk, @NonNull ShapeableImageView ivIcon, @NonNull AppCompatImageView ivWhyLogin, @NonNull LinearLayoutCompat llWhy, @NonNull LinearLayoutCompat llWhyLogin, @NonNull AppCompatTextView tvDesc1, @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvDesc4, @NonNull AppCompatTextView tvPolicy) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivIcon = ivIcon;
        this.ivWhyLogin = ivWhyLogin;
        this.llWhy = llWhy;
        this.llWhyLogin = llWhyLogin;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc4 = tvDesc4;
        this.tvPolicy = tvPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams during inflation; attaching happens in
        // the next step, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_login_required, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRequiredBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends early at the first null lookup, leaving id set to that view's id;
        // a full success returns from inside the block and never reaches the throw.
        missingId:
        {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_why_login;
            AppCompatImageView ivWhyLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWhyLogin == null) {
                break missingId;
            }

            id = R.id.ll_why;
            LinearLayoutCompat llWhy = ViewBindings.findChildViewById(rootView, id);
            if (llWhy == null) {
                break missingId;
            }

            id = R.id.ll_why_login;
            LinearLayoutCompat llWhyLogin = ViewBindings.findChildViewById(rootView, id);
            if (llWhyLogin == null) {
                break missingId;
            }

            // The resource ids are tv_1_desc, tv_2_desc and tv_4_desc while the fields are
            // tvDesc1, tvDesc2 and tvDesc4; the digit moves from the middle of the id to the end
            // of the field name.
            id = R.id.tv_1_desc;
            AppCompatTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_2_desc;
            AppCompatTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_4_desc;
            AppCompatTextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_policy;
            AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root must be a ConstraintLayout, so
            // a layout with another root type throws ClassCastException here.
            return new DialogLoginRequiredBinding((ConstraintLayout) rootView, btnOk, ivIcon, ivWhyLogin, llWhy, llWhyLogin, tvDesc1, tvDesc2, tvDesc4, tvPolicy);
        }
        // The id left over from the failed lookup becomes a readable resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
