/*
 * Holds typed references to the views of the image_options layout. inflate creates the tree and
 * bind resolves thirteen child IDs one after another, returning a binding when all are present and
 * otherwise throwing a NullPointerException that names the first absent ID. Each field maps to
 * exactly one view, with no second names, and the root is taken as given and cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ImageOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llNopicture;

    @NonNull
    public final SwitchCompat swNopicture;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final LinearLayout llCopyImageLink;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llOpenUrl;

    @NonNull
    public final LinearLayout llOpenNotrace;

    @NonNull
    public final LinearLayout llCopyUrl;

    @NonNull
    public final LinearLayout llShareUrl;

    /**
     * Private, so the only way to obtain an instance is through bind, which ensures that none of
     * the thirteen child arguments is null.
     */
    private ImageOptionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout llNopicture, @NonNull SwitchCompat swNopicture, @NonNull LinearLayout llOpen, @NonNull LinearLayout llCopyImageLink, @NonNull LinearLayout llDownload, @NonNull LinearLayout llShare, @NonNull LinearLayout llSearch, @NonNull LinearLayout llOpenUrl, @NonNull LinearLayout llOpenNotrace, @NonNull LinearLayout llCopyUrl, @NonNull LinearLayout llShareUrl) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.llNopicture = llNopicture;
        this.swNopicture = swNopicture;
        this.llOpen = llOpen;
        this.llCopyImageLink = llCopyImageLink;
        this.llDownload = llDownload;
        this.llShare = llShare;
        this.llSearch = llSearch;
        this.llOpenUrl = llOpenUrl;
        this.llOpenNotrace = llOpenNotrace;
        this.llCopyUrl = llCopyUrl;
        this.llShareUrl = llShareUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; without a parent the root's layout_
        // attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept out of the inflater call and done by addView only when requested;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.image_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left early by break on the first null lookup; because id is written
        // before each search, it then holds the failing ID for the message below.
        missingId:
        {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ll_nopicture;
            LinearLayout llNopicture = ViewBindings.findChildViewById(rootView, id);
            if (llNopicture == null) {
                break missingId;
            }

            // sw_nopicture must resolve to a SwitchCompat; a different view class under this ID
            // throws ClassCastException here instead of the missing-view error.
            id = R.id.sw_nopicture;
            SwitchCompat swNopicture = ViewBindings.findChildViewById(rootView, id);
            if (swNopicture == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_copy_image_link;
            LinearLayout llCopyImageLink = ViewBindings.findChildViewById(rootView, id);
            if (llCopyImageLink == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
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

            // Example: if the first nine lookups succeed and ll_open_url is absent, id holds
            // R.id.ll_open_url, the remaining three IDs are never searched, and the message ends
            // with id/ll_open_url.
            id = R.id.ll_open_url;
            LinearLayout llOpenUrl = ViewBindings.findChildViewById(rootView, id);
            if (llOpenUrl == null) {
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

            id = R.id.ll_share_url;
            LinearLayout llShareUrl = ViewBindings.findChildViewById(rootView, id);
            if (llShareUrl == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views; the cast needs a LinearLayout
            // root.
            return new ImageOptionsBinding((LinearLayout) rootView, ivIcon, tvTitle, llNopicture, swNopicture, llOpen, llCopyImageLink, llDownload, llShare, llSearch, llOpenUrl, llOpenNotrace, llCopyUrl, llShareUrl);
        }
        // Only a break reaches this point, so id is always one of the thirteen IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
