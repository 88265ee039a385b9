/*
 * Binds the in-page search bar layout to typed fields. Each inflate overload builds the tree from
 * layout_web_inner_search_bar and passes its root to bind. bind looks up the text field, the count
 * label and three image buttons in that order and gives them to the private constructor. The first
 * id not found stops the lookup and raises a NullPointerException naming that id, so a returned
 * binding never holds a null view.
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

public final class LayoutWebInnerSearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText edtContent;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatImageView ivLast;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivClose;

    private LayoutWebInnerSearchBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edtContent, @NonNull AppCompatTextView tvNum, @NonNull AppCompatImageView ivLast, @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.tvNum = tvNum;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebInnerSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes get no params from a parent, and the root
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebInnerSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_web_inner_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebInnerSearchBarBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.edt_content;
            AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.iv_last;
            AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new LayoutWebInnerSearchBarBinding((LinearLayout) rootView, edtContent, tvNum, ivLast, ivNext, ivClose);
        }
        // Only reached by a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
