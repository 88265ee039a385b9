/*
 * Binds the dialog_feedback layout: two ViewStubs, a LinearLayout, an edit field with three text
 * views, and a confirm text view. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves eight required children in order and throws, naming the first one missing.
 * The constructor stores the views and fills the edtFeedback and btnSubmit aliases from the same
 * objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Because this is a ViewStub, its content is not inflated with the layout. Once inflated, the
     * stub is removed from the hierarchy, and this field still refers to the detached stub rather
     * than the new content.
     */
    @NonNull
    public final ViewStub vsRating;

    /**
     * Same ViewStub rules as vsRating: its content exists only after inflate or setVisibility is
     * called. A second inflate call throws, because the stub no longer has a parent.
     */
    @NonNull
    public final ViewStub vsSelect;

    @NonNull
    public final LinearLayout clEdt;

    @NonNull
    public final AppCompatTextView tvEdtTitle;

    /**
     * Also reachable as edtFeedback, so text or listeners set through either name act on the same
     * field.
     */
    @NonNull
    public final AppCompatEditText edtContent;

    /** Same view as edtContent. */
    @NonNull
    public final AppCompatEditText edtFeedback;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvLimit;

    @NonNull
    public final AppCompatTextView btnConfirm;

    /** Same view as btnConfirm. */
    @NonNull
    public final AppCompatTextView btnSubmit;

    /**
     * Called only from bind, with every argument already checked for null.
     */
    private FeedbackFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewStub vsRating, @NonNull ViewStub vsSelect, @NonNull LinearLayout clEdt, @NonNull AppCompatTextView tvEdtTitle, @NonNull AppCompatEditText edtContent, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvLimit, @NonNull AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.vsRating = vsRating;
        this.vsSelect = vsSelect;
        this.clEdt = clEdt;
        this.tvEdtTitle = tvEdtTitle;
        this.edtContent = edtContent;
        this.edtFeedback = edtContent;
        this.tvCount = tvCount;
        this.tvLimit = tvLimit;
        this.btnConfirm = btnConfirm;
        this.btnSubmit = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates dialog_feedback with attachToRoot false, so the returned view is the layout
        // root that bind expects.
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull View rootView) {
        int id;
        // On failure id keeps the last searched ID. For example, a missing tv_limit stops the
        // search before btn_confirm, and the message ends with id/tv_limit.
        missingId:
        {
            id = R.id.vs_rating;
            // Stubs are found like any other child, so this lookup needs them still present in the
            // tree.
            ViewStub vsRating = ViewBindings.findChildViewById(rootView, id);
            if (vsRating == null) {
                break missingId;
            }

            id = R.id.vs_select;
            ViewStub vsSelect = ViewBindings.findChildViewById(rootView, id);
            if (vsSelect == null) {
                break missingId;
            }

            id = R.id.cl_edt;
            LinearLayout clEdt = ViewBindings.findChildViewById(rootView, id);
            if (clEdt == null) {
                break missingId;
            }

            id = R.id.tv_edt_title;
            AppCompatTextView tvEdtTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEdtTitle == null) {
                break missingId;
            }

            id = R.id.edt_content;
            AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_limit;
            AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, otherwise the cast throws a
            // ClassCastException.
            return new FeedbackFragmentBinding((LinearLayout) rootView, vsRating, vsSelect, clEdt, tvEdtTitle, edtContent, tvCount, tvLimit, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
