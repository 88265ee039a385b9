/*
 * Holds typed references to the views of the item_download layout. inflate builds the tree and
 * bind looks up fifteen child IDs in a fixed sequence, returning a binding only if all are present
 * and otherwise throwing a NullPointerException naming the first one missing. Every field points
 * to a distinct lookup result, with no aliases, and the root is cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ItemDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * vDivide is typed as plain View, so any view class under v_divide passes the lookup.
     */
    @NonNull
    public final View vDivide;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final FrameLayout flPlay;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final ProgressBar prgLoading;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ProgressBar prgDownload;

    @NonNull
    public final AppCompatTextView tvState;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvDuring;

    @NonNull
    public final LinearLayout llOpt;

    @NonNull
    public final AppCompatImageView ivDelete;

    /**
     * Private, so instances come only from bind once every one of the fifteen lookups has returned
     * a view.
     */
    private ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull View vDivide, @NonNull LinearLayout llBg, @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivIcon, @NonNull FrameLayout flPlay, @NonNull AppCompatImageView ivPlay, @NonNull ProgressBar prgLoading, @NonNull AppCompatTextView tvTitle, @NonNull ProgressBar prgDownload, @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvDuring, @NonNull LinearLayout llOpt, @NonNull AppCompatImageView ivDelete) {
        this.rootView = rootView;
        this.vDivide = vDivide;
        this.llBg = llBg;
        this.ivChecked = ivChecked;
        this.ivIcon = ivIcon;
        this.flPlay = flPlay;
        this.ivPlay = ivPlay;
        this.prgLoading = prgLoading;
        this.tvTitle = tvTitle;
        this.prgDownload = prgDownload;
        this.tvState = tvState;
        this.tvProgress = tvProgress;
        this.tvSize = tvSize;
        this.tvDuring = tvDuring;
        this.llOpt = llOpt;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater creates no layout params for the root, so its layout_
        // attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; addView runs only when attachToParent is true,
        // and parent must then be non-null. A non-null parent still lets the inflater build layout
        // params for the root.
        View root = inflater.inflate(R.layout.item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the search, so a null result followed by break
        // leaves id naming the view that was not found and skips all later lookups.
        missingId:
        {
            id = R.id.v_divide;
            View vDivide = ViewBindings.findChildViewById(rootView, id);
            if (vDivide == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.fl_play;
            FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
            if (flPlay == null) {
                break missingId;
            }

            // iv_play is searched in the whole subtree below rootView, not only inside fl_play,
            // since each lookup starts from rootView.
            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.prg_loading;
            ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Example: with the first eight views present and prg_download absent, id equals
            // R.id.prg_download at the break and the message ends with id/prg_download; tv_state
            // through iv_delete are not searched.
            id = R.id.prg_download;
            ProgressBar prgDownload = ViewBindings.findChildViewById(rootView, id);
            if (prgDownload == null) {
                break missingId;
            }

            id = R.id.tv_state;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_during;
            AppCompatTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.ll_opt;
            LinearLayout llOpt = ViewBindings.findChildViewById(rootView, id);
            if (llOpt == null) {
                break missingId;
            }

            // iv_delete is the last check, so it is reported only when every earlier ID resolved.
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and runs only after all fifteen children have
            // been found.
            return new ItemDownloadBinding((LinearLayout) rootView, vDivide, llBg, ivChecked, ivIcon, flPlay, ivPlay, prgLoading, tvTitle, prgDownload, tvState, tvProgress, tvSize, tvDuring, llOpt, ivDelete);
        }
        // getResourceName maps the numeric ID back to its package:id/name string so the failure
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
