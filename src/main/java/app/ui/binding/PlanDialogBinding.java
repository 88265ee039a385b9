/*
 * Binds the plan_dialog layout, a FrameLayout root holding a ConstraintLayout panel with three
 * text views. bind resolves the panel and the views by id in order, and the private constructor
 * stores them. The intro and rule views are each stored under two field names pointing at the same
 * objects. inflate delegates to bind after inflation, so both entry paths run the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class PlanDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the same cl_dialog id that NoVideoBinding uses. The lookup searches only below
     * the given root, so the two layouts don't clash.
     */
    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final AppCompatTextView tvPay;

    @NonNull
    public final AppCompatTextView tvIntro;

    @NonNull
    public final AppCompatTextView tvRule;

    /** Same view as tvIntro. */
    @NonNull
    public final AppCompatTextView planIntro;

    /** Same view as tvRule. */
    @NonNull
    public final AppCompatTextView planRule;

    private PlanDialogBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clDialog, @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvRule) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.tvPay = tvPay;
        this.tvIntro = tvIntro;
        this.tvRule = tvRule;
        this.planIntro = tvIntro;
        this.planRule = tvRule;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, and addView on a null parent would throw
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.plan_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_dialog;
            ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
            if (clDialog == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The FrameLayout cast is the last check,
            // and it fails with ClassCastException rather than the missing-view message.
            return new PlanDialogBinding((FrameLayout) rootView, clDialog, tvPay, tvIntro, tvRule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
