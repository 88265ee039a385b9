/*
 * Gives typed access to the views of the link layout: a LinearLayout root with one title text view
 * and six LinearLayout rows. Inflating creates the tree and passes its root to bind. bind requires
 * all seven children and builds the holder only when each lookup succeeds; otherwise it throws
 * with the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class LinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final LinearLayout llOpenNotrace;

    @NonNull
    public final LinearLayout llCopyUrl;

    @NonNull
    public final LinearLayout llCopyTxt;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * Six of the seven parameters are LinearLayouts, so the compiler cannot catch a swapped
     * argument; this order must stay in step with the constructor call in bind.
     */
    private LinkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout llOpen, @NonNull LinearLayout llOpenNotrace, @NonNull LinearLayout llCopyUrl, @NonNull LinearLayout llCopyTxt, @NonNull LinearLayout llShare, @NonNull LinearLayout llSearch) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llOpen = llOpen;
        this.llOpenNotrace = llOpenNotrace;
        this.llCopyUrl = llCopyUrl;
        this.llCopyTxt = llCopyTxt;
        this.llShare = llShare;
        this.llSearch = llSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached even when attachment is requested, so bind always gets the layout's
        // own root.
        View root = inflater.inflate(R.layout.link, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so both must be given together.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID that was not found.
        // For example, a missing ll_copy_url leaves id at R.id.ll_copy_url, and the last three
        // lookups never run.
        int id;
        missingId:
        {
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_open_notrace;
            LinearLayout llOpenNotrace = ViewBindings.findChildViewById(rootView, id);
            if (llOpenNotrace == null) {
                break missingId;
            }

            id = R.id.ll_copy_url;
            LinearLayout llCopyUrl = ViewBindings.findChildViewById(rootView, id);
            if (llCopyUrl == null) {
                break missingId;
            }

            id = R.id.ll_copy_txt;
            LinearLayout llCopyTxt = ViewBindings.findChildViewById(rootView, id);
            if (llCopyTxt == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new LinkBinding((LinearLayout) rootView, tvTitle, llOpen, llOpenNotrace, llCopyUrl, llCopyTxt, llShare, llSearch);
        }
        // Resolves the ID's resource name for the message; the exception type is
        // NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
