/*
 * Binds the layout_common_searchbar layout, a LinearLayout root with ivIcon and ivDelete images,
 * tvTitle and tvCancel texts, and an AppCompatEditText. inflate creates the tree and passes it to
 * bind, which finds the five children by id and throws a NullPointerException naming the first one
 * missing. The edit field is reachable under three names, etSearch, searchEditText and edtContent,
 * all set from the one found view.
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

public final class LayoutCommonSearchbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatEditText etSearch;

    /** Same view as etSearch. */
    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatTextView tvCancel;

    /** Same view as etSearch. */
    @NonNull
    public final AppCompatEditText edtContent;

    /**
     * The constructor receives etSearch once and fills both aliases from it, so all three fields
     * hold one object. Text or listeners set through any of the names apply to the same field.
     */
    private LayoutCommonSearchbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatEditText etSearch, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.etSearch = etSearch;
        this.searchEditText = etSearch;
        this.tvTitle = tvTitle;
        this.ivDelete = ivDelete;
        this.tvCancel = tvCancel;
        this.edtContent = etSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_common_searchbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonSearchbarBinding bind(@NonNull View rootView) {
        // Lookups run iv_icon, et_search, tv_title, iv_delete, tv_cancel, and id tracks the
        // current one. So if iv_delete is missing, for example, its id is the one reported even if
        // tv_cancel is missing too.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // Ids such as tv_title and iv_icon also appear in other bindings' lookups. The lookup
            // only searches under rootView, so reusing an id across layouts does not clash.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new LayoutCommonSearchbarBinding((LinearLayout) rootView, ivIcon, etSearch, tvTitle, ivDelete, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
