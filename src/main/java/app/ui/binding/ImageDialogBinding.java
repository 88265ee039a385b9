/*
 * Holds typed references to the views of the dialog_image layout. inflate creates the tree and
 * bind looks up nine required children in a fixed order, returning a binding only when every one
 * is found and otherwise throwing a NullPointerException that names the first missing ID. The
 * switch swNopicture is also exposed as checkBox, so both names refer to one SwitchCompat.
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

public final class ImageDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llCopyImageLink;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llNopicture;

    @NonNull
    public final SwitchCompat swNopicture;

    /** Same view as swNopicture. */
    @NonNull
    public final SwitchCompat checkBox;

    /**
     * Private, so instances come only from bind after every lookup has passed; swNopicture is
     * assigned to two fields.
     */
    private ImageDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout llOpen, @NonNull LinearLayout llDownload, @NonNull LinearLayout llCopyImageLink, @NonNull LinearLayout llShare, @NonNull LinearLayout llSearch, @NonNull LinearLayout llNopicture, @NonNull SwitchCompat swNopicture) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.llOpen = llOpen;
        this.llDownload = llDownload;
        this.llCopyImageLink = llCopyImageLink;
        this.llShare = llShare;
        this.llSearch = llSearch;
        this.llNopicture = llNopicture;
        this.swNopicture = swNopicture;
        this.checkBox = swNopicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root with no layout params, so its layout_
        // attributes have no effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; the explicit addView lets attachment depend
        // on the flag, which requires a non-null parent when true.
        View root = inflater.inflate(R.layout.dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before searching, so on a break id identifies the view that
        // returned null, and the lookups after it are skipped.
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

            // Example: if iv_icon and tv_title are present but ll_open is missing, the block stops
            // here and the exception message ends with id/ll_open.
            id = R.id.ll_open;
            LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_copy_image_link;
            LinearLayout llCopyImageLink = ViewBindings.findChildViewById(rootView, id);
            if (llCopyImageLink == null) {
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

            id = R.id.ll_nopicture;
            LinearLayout llNopicture = ViewBindings.findChildViewById(rootView, id);
            if (llNopicture == null) {
                break missingId;
            }

            // sw_nopicture is checked last, so a layout missing both ll_nopicture and sw_nopicture
            // reports ll_nopicture.
            id = R.id.sw_nopicture;
            SwitchCompat swNopicture = ViewBindings.findChildViewById(rootView, id);
            if (swNopicture == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout and runs only after all nine children
            // are found.
            return new ImageDialogBinding((LinearLayout) rootView, ivIcon, tvTitle, llOpen, llDownload, llCopyImageLink, llShare, llSearch, llNopicture, swNopicture);
        }
        // getResourceName converts the stored numeric ID into its package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
