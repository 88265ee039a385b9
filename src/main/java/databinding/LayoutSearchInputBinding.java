/*
 * Binds the search input layout to typed fields. Either inflate overload builds the view tree from
 * layout_search_input and passes its root to bind. bind looks up seven child views by id in a
 * fixed order and hands them to the private constructor. The first id not found ends the lookup
 * with an exception naming it. The constructor also stores three of the views under further names,
 * so inputField, edtContent and etSearch are one object, and a change made through any of them
 * shows through all.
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

public final class LayoutSearchInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llSearchEngine;

    @NonNull
    public final AppCompatImageView ivSearchEngine;

    @NonNull
    public final AppCompatImageView ivNoTrace;

    @NonNull
    public final AppCompatEditText etSearch;

    /** Same view as etSearch. */
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatImageView ivDelete;

    /** Same view as ivDelete. */
    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatTextView tvAction;

    /** Same view as tvAction. */
    @NonNull
    public final AppCompatTextView actionButton;

    /** Same view as etSearch. */
    @NonNull
    public final AppCompatEditText edtContent;

    private LayoutSearchInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg, @NonNull LinearLayout llSearchEngine, @NonNull AppCompatImageView ivSearchEngine, @NonNull AppCompatImageView ivNoTrace, @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvAction) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.llSearchEngine = llSearchEngine;
        this.ivSearchEngine = ivSearchEngine;
        this.ivNoTrace = ivNoTrace;
        this.etSearch = etSearch;
        // The alias fields are assigned from the same arguments rather than looked up again, so no
        // alias can differ from the field it shares a view with.
        this.inputField = etSearch;
        this.ivDelete = ivDelete;
        this.clearButton = ivDelete;
        this.tvAction = tvAction;
        this.actionButton = tvAction;
        this.edtContent = etSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent without
        // adding the root; adding happens below only on request, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_search_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchInputBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so after a break it holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.ll_bg;
            // The search covers the root's descendants but not the root itself.
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_search_engine;
            LinearLayout llSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (llSearchEngine == null) {
                break missingId;
            }

            id = R.id.iv_search_engine;
            AppCompatImageView ivSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEngine == null) {
                break missingId;
            }

            id = R.id.iv_no_trace;
            AppCompatImageView ivNoTrace = ViewBindings.findChildViewById(rootView, id);
            if (ivNoTrace == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_action;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a tree with another root type fails here with a
            // ClassCastException.
            return new LayoutSearchInputBinding((LinearLayout) rootView, llBg, llSearchEngine, ivSearchEngine, ivNoTrace, etSearch, ivDelete, tvAction);
        }
        // Reached only through a break; getResourceName turns the id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
