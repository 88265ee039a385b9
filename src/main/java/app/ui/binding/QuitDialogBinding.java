/*
 * Binds the quit_dialog layout: a ConstraintLayout root with a title, two text buttons and two
 * RelativeLayouts found as rl_ad_parent and rl_ad. bind resolves the five children by id in order
 * and returns the binding only if every one is found; the first absent id is named in a
 * NullPointerException. inflate routes through bind, so a layout edit that drops or renames one of
 * these ids fails at first inflation rather than on later use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class QuitDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Found by its own id, like rl_ad. bind doesn't check that rl_ad lies inside it, only that
     * both exist somewhere below the root.
     */
    @NonNull
    public final RelativeLayout rlAdParent;

    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    private QuitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull RelativeLayout rlAdParent, @NonNull RelativeLayout rlAd, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rlAdParent = rlAdParent;
        this.rlAd = rlAd;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Even with a parent given, the inflater is told not to attach. The parent's layout params
        // are applied, but the view is added only by addView below, and only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.quit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rl_ad_parent;
            RelativeLayout rlAdParent = ViewBindings.findChildViewById(rootView, id);
            if (rlAdParent == null) {
                break missingId;
            }

            id = R.id.rl_ad;
            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
            if (rlAd == null) {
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

            // The ConstraintLayout cast happens after all lookups, so a root of another type
            // raises ClassCastException instead of the missing-view message.
            return new QuitDialogBinding((ConstraintLayout) rootView, tvTitle, rlAdParent, rlAd, btnCancel, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
