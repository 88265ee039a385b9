/*
 * Holds the seven required child views of the activity_private_pw_security layout together with
 * its LinearLayout root. inflate creates the tree and delegates to bind, which resolves each view
 * by id in a fixed order. bind returns a binding only when all are found and otherwise throws
 * NullPointerException naming the first absent id. There are no alias fields, so each view has
 * exactly one public name.
 */
package databinding;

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

public final class ActivityPrivatePwSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvSkip;

    @NonNull
    public final LinearLayout llQuestion;

    @NonNull
    public final AppCompatTextView tvQuestion;

    /**
     * Typed as AppCompatEditText, so bind needs the edt_pin view to be an AppCompatEditText or a
     * subclass; any other type fails with ClassCastException on assignment.
     */
    @NonNull
    public final AppCompatEditText edtPin;

    @NonNull
    public final AppCompatTextView btnConfirm;

    /**
     * Private; bind is the only place that creates instances, and it passes only views whose
     * lookups returned non-null.
     */
    private ActivityPrivatePwSecurityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvSkip, @NonNull LinearLayout llQuestion, @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatEditText edtPin, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.tvSkip = tvSkip;
        this.llQuestion = llQuestion;
        this.tvQuestion = tvQuestion;
        this.edtPin = edtPin;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivatePwSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivatePwSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view equal to the layout root, which bind
        // then casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_private_pw_security, parent, false);
        // If attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivatePwSecurityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that was not found.
        missingId:
        {
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.ll_question;
            LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) {
                break missingId;
            }

            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.edt_pin;
            AppCompatEditText edtPin = ViewBindings.findChildViewById(rootView, id);
            if (edtPin == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new ActivityPrivatePwSecurityBinding((LinearLayout) rootView, llTitle, ivTitleBack, tvSkip, llQuestion, tvQuestion, edtPin, btnConfirm);
        }
        // getResourceName gives the full name of the missing id for the message; the failure is
        // signalled as a NullPointerException rather than a null result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
