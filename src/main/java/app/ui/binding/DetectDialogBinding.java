/*
 * Binds the detect_dialog layout, a LinearLayout root holding ten looked-up views of five types,
 * among them a RecyclerView. That RecyclerView is also exposed under two alias names. inflate
 * creates the tree and hands it to bind. bind checks the ids in a fixed order and builds the
 * binding only when all are present. The constructor copies the RecyclerView into its aliases, so
 * all three names refer to one widget. A missing view stops bind with a NullPointerException
 * naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class DetectDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null after construction, like every view field here, since bind never calls the
     * constructor with a failed lookup.
     */
    @NonNull
    public final AppCompatTextView tvJumpDownload;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final RecyclerView rvVideos;

    /** Same view as rvVideos. */
    @NonNull
    public final RecyclerView recyclerView;

    /** Same view as rvVideos. */
    @NonNull
    public final RecyclerView rvList;

    /**
     * A ConstraintLayout looked up by cl_pro; its children are not bound individually.
     */
    @NonNull
    public final ConstraintLayout clPro;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final AppCompatTextView tvVipDownload;

    @NonNull
    public final AppCompatTextView tvFreeDownload;

    @NonNull
    public final AppCompatTextView tvFreeDownloadTxt;

    @NonNull
    public final AppCompatTextView btnDownload;

    @NonNull
    public final AppCompatTextView tvVip;

    /**
     * Takes ten views, six of them AppCompatTextView. Any swap among those six at the call in bind
     * would compile but bind the wrong widgets, so argument order must follow the parameter list.
     */
    private DetectDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvJumpDownload, @NonNull AppCompatImageView ivCheck, @NonNull RecyclerView rvVideos, @NonNull ConstraintLayout clPro, @NonNull LinearLayout llVip, @NonNull AppCompatTextView tvVipDownload, @NonNull AppCompatTextView tvFreeDownload, @NonNull AppCompatTextView tvFreeDownloadTxt, @NonNull AppCompatTextView btnDownload, @NonNull AppCompatTextView tvVip) {
        this.rootView = rootView;
        this.tvJumpDownload = tvJumpDownload;
        this.ivCheck = ivCheck;
        this.rvVideos = rvVideos;
        // The aliases share rvVideos rather than being looked up. An adapter or layout manager set
        // through recyclerView or rvList is set on rv_videos itself.
        this.recyclerView = rvVideos;
        this.rvList = rvVideos;
        this.clPro = clPro;
        this.llVip = llVip;
        this.tvVipDownload = tvVipDownload;
        this.tvFreeDownload = tvFreeDownload;
        this.tvFreeDownloadTxt = tvFreeDownloadTxt;
        this.btnDownload = btnDownload;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no layout params from one, and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so attaching happens only through addView below, and that call
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.detect_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetectDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run from tv_jump_download through tv_vip in the order written. A break
            // leaves id at the failing entry; with rv_videos absent, for example, the message
            // names rv_videos even if later ids are missing too.
            id = R.id.tv_jump_download;
            AppCompatTextView tvJumpDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvJumpDownload == null) {
                break missingId;
            }

            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.rv_videos;
            // The generic result is cast on assignment, so a view with this id but another class
            // throws ClassCastException here.
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvVideos == null) {
                break missingId;
            }

            id = R.id.cl_pro;
            ConstraintLayout clPro = ViewBindings.findChildViewById(rootView, id);
            if (clPro == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            // This LinearLayout lookup searches below the root only, so it cannot match the root
            // LinearLayout itself.
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.tv_vip_download;
            AppCompatTextView tvVipDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDownload == null) {
                break missingId;
            }

            id = R.id.tv_free_download;
            AppCompatTextView tvFreeDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDownload == null) {
                break missingId;
            }

            id = R.id.tv_free_download_txt;
            AppCompatTextView tvFreeDownloadTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDownloadTxt == null) {
                break missingId;
            }

            id = R.id.btn_download;
            AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            // tv_vip is the last required view; once it is found, every field the constructor
            // needs is present.
            id = R.id.tv_vip;
            AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a LinearLayout.
            return new DetectDialogBinding((LinearLayout) rootView, tvJumpDownload, ivCheck, rvVideos, clPro, llVip, tvVipDownload, tvFreeDownload, tvFreeDownloadTxt, btnDownload, tvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
