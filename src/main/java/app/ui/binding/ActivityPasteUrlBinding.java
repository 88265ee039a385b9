/*
 * Binds the activity_paste_url layout: a LinearLayout root holding ivBack, the etUrl edit field
 * and three text views. inflate creates the views and hands the root to bind, which looks up the
 * children one by one. Each lookup first stores its id, so a failure can report which id was
 * missing. Only after all lookups succeed does the private constructor run, so each public field
 * is non-null for the life of the instance.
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

public final class ActivityPasteUrlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatEditText etUrl;

    @NonNull
    public final AppCompatTextView tvPaste;

    @NonNull
    public final AppCompatTextView tvDownload;

    @NonNull
    public final AppCompatTextView tvOpenApp;

    private ActivityPasteUrlBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatEditText etUrl, @NonNull AppCompatTextView tvPaste, @NonNull AppCompatTextView tvDownload, @NonNull AppCompatTextView tvOpenApp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etUrl = etUrl;
        this.tvPaste = tvPaste;
        this.tvDownload = tvDownload;
        this.tvOpenApp = tvOpenApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasteUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated with no layout params and receives them only when
        // some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasteUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paste_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasteUrlBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first null, so with both iv_back and
            // et_url absent the error names iv_back.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.et_url;
            // findChildViewById searches only below rootView, and the result is cast to
            // AppCompatEditText on assignment; a view with this id but another class throws
            // ClassCastException instead of breaking out.
            AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
            if (etUrl == null) {
                break missingId;
            }

            id = R.id.tv_paste;
            AppCompatTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
            if (tvPaste == null) {
                break missingId;
            }

            id = R.id.tv_download;
            AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_open_app;
            AppCompatTextView tvOpenApp = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenApp == null) {
                break missingId;
            }

            // The root itself is never looked up; this cast requires the layout's top view to be a
            // LinearLayout.
            return new ActivityPasteUrlBinding((LinearLayout) rootView, ivBack, etUrl, tvPaste, tvDownload, tvOpenApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
