/*
 * Inflates one video-file list row and binds its image, text and divider views. The inflate method
 * verifies eight ids in order, leaves the labelled block on the first absent one and throws with
 * that id's resource name. The row's root is taken from the inflated view instead of being looked
 * up, so rootView, root and rlBg name the same RelativeLayout, and ivChecked and ivCheck name the
 * same image view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class VideoFileItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView tvDuring;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** Same view as root. */
    @NonNull
    public final RelativeLayout rlBg;

    /** Same view as ivChecked. */
    @NonNull
    public final AppCompatImageView ivCheck;

    /**
     * rlBg and ivCheck have no parameters; they are copied from root and ivChecked, so a
     * visibility or listener change through either name affects one view.
     */
    public VideoFileItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView ivChecked, @NonNull ShapeableImageView ivIcon,
            @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout root,
            @NonNull AppCompatTextView tvDuring, @NonNull AppCompatTextView tvSize,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivChecked = ivChecked;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.root = root;
        this.tvDuring = tvDuring;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.rlBg = root;
        this.ivCheck = ivChecked;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching, so the row gets LayoutParams matching the
     * parent's layout type but is not yet a child of it.
     */
    @NonNull
    public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_video_file, parent, false);
        // id tracks the lookup in progress; after a break it identifies the absent view for the
        // error message.
        int id;
        missingId: {
            id = R.id.divider;
            // divider stays a plain View, so no cast is applied and any view class carrying this
            // id is accepted.
            View divider = ViewFinder.findView(id, root);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            AppCompatImageView ivChecked = (AppCompatImageView) ViewFinder.findView(id, root);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = (ShapeableImageView) ViewFinder.findView(id, root);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = (AppCompatImageView) ViewFinder.findView(id, root);
            if (ivMore == null) {
                break missingId;
            }

            // A layout without ll_opt fails here like any other missing view; the found view is
            // held only in this local.
            id = R.id.ll_opt;
            LinearLayoutCompat llOpt = (LinearLayoutCompat) ViewFinder.findView(id, root);
            if (llOpt == null) {
                break missingId;
            }

            // superRoot is the inflated view cast directly, with no lookup and no null check, and
            // it becomes both root and rlBg.
            RelativeLayout superRoot = (RelativeLayout) root;

            id = R.id.tv_during;
            AppCompatTextView tvDuring = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvTitle == null) {
                break missingId;
            }

            // Worked case: a row layout containing all eight ids reaches this return; if tv_size
            // were absent, id would be R.id.tv_size and the throw below would name it instead.
            return new VideoFileItemBinding((RelativeLayout) root, divider, ivChecked, ivIcon,
                    ivMore, superRoot, tvDuring, tvSize, tvTitle);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name, so the
        // message ends in something like id/tv_title and points to the exact view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
