/*
 * Inflates the download tip dialog layout and gathers its views into one object, so dialog code
 * can reach the confirm button, the two editable fields, the resolution list and the labels
 * without searching. The static inflate method looks up each required id in turn. It builds the
 * binding when all are present and otherwise throws, naming the first id it could not find. The
 * constructor stores the views and also fills btnDownload from the confirm button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class DownloadTipDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final ConstraintLayout clPro;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final RecyclerView rvReso;

    @NonNull
    public final AppCompatTextView tvDuring;

    @NonNull
    public final AppCompatTextView tvFreeDownload;

    @NonNull
    public final AppCompatEditText tvName;

    @NonNull
    public final AppCompatTextView tvResolution;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvVip;

    @NonNull
    public final AppCompatEditText editTag;

    /** Same view as btnConfirm. */
    @NonNull
    public final AppCompatTextView btnDownload;

    /**
     * btnDownload gets no parameter of its own and is filled from btnConfirm, so a listener or
     * text set through either field lands on the same view.
     */
    public DownloadTipDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clPro,
            @NonNull AppCompatImageView ivEdit, @NonNull ShapeableImageView ivIcon,
            @NonNull RecyclerView rvReso, @NonNull AppCompatTextView tvDuring,
            @NonNull AppCompatTextView tvFreeDownload, @NonNull AppCompatEditText tvName,
            @NonNull AppCompatTextView tvResolution, @NonNull AppCompatTextView tvSize,
            @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvVip, @NonNull AppCompatEditText editTag) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clPro = clPro;
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.rvReso = rvReso;
        this.tvDuring = tvDuring;
        this.tvFreeDownload = tvFreeDownload;
        this.tvName = tvName;
        this.tvResolution = tvResolution;
        this.tvSize = tvSize;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvVip = tvVip;
        this.editTag = editTag;
        this.btnDownload = btnConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the layout's root gets no parent-derived
     * LayoutParams and is returned detached; the caller must place it.
     */
    @NonNull
    public static DownloadTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_download_tip, null, false);
        // id is reassigned before every lookup, so after an early exit from the block it still
        // holds the id of the view that was missing.
        int id;
        // Each lookup breaks out of this labelled block on a null result; the return is reached
        // only when every lookup succeeds, and any break falls through to the throw below.
        missingId: {
            id = R.id.btn_confirm;
            // The cast is checked at run time: a view with this id but a different class throws
            // ClassCastException here rather than the missing-view error.
            AppCompatTextView btnConfirm = (AppCompatTextView) ViewFinder.findView(id, root);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_pro;
            ConstraintLayout clPro = (ConstraintLayout) ViewFinder.findView(id, root);
            if (clPro == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findView(id, root);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = (ShapeableImageView) ViewFinder.findView(id, root);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rv_reso;
            RecyclerView rvReso = (RecyclerView) ViewFinder.findView(id, root);
            if (rvReso == null) {
                break missingId;
            }

            id = R.id.tv_during;
            AppCompatTextView tvDuring = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.tv_free_download;
            AppCompatTextView tvFreeDownload = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvFreeDownload == null) {
                break missingId;
            }

            // A layout without tv_free_download_txt fails inflate at this point, the same as for
            // the views kept in fields.
            id = R.id.tv_free_download_txt;
            AppCompatTextView tvFreeDownloadTxt = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvFreeDownloadTxt == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatEditText tvName = (AppCompatEditText) ViewFinder.findView(id, root);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            AppCompatTextView tvResolution = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvResolution == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            AppCompatTextView tvVip = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvVip == null) {
                break missingId;
            }

            // tv_vip_txt is checked the same way, so its absence also stops inflate with the
            // missing-view error.
            id = R.id.tv_vip_txt;
            AppCompatTextView tvVipTxt = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvVipTxt == null) {
                break missingId;
            }

            id = R.id.edit_tag;
            AppCompatEditText editTag = (AppCompatEditText) ViewFinder.findView(id, root);
            if (editTag == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so the layout's top-level element must be of
            // that class; btnConfirm fills both button fields through the constructor.
            return new DownloadTipDialogBinding((LinearLayoutCompat) root, btnConfirm, clPro,
                    ivEdit, ivIcon, rvReso, tvDuring, tvFreeDownload, tvName, tvResolution, tvSize,
                    tvTip, tvTitle, tvVip, editTag);
        }
        // Worked case: if every view up to tv_title is found but tv_vip is absent, id equals
        // R.id.tv_vip here and getResourceName yields a name of the form package:id/tv_vip for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        // The throw comes after the layout is already inflated; the detached root is dropped and
        // no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
