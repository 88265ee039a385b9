/*
 * View binding for activity_browse_picture: inflate() expands the layout unattached and optionally
 * adds it to a parent. bind() resolves the eight required children under the FrameLayout root in a
 * fixed order and throws a NullPointerException naming the first missing id. The pager is stored
 * twice, as viewPagerPhoto and viewPager, so either name reaches the same ViewPager2.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.video.player.easy.downloader.R;

public final class ActivityBrowsePictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up first, so a layout without view_pager_photo fails naming it even if other children
     * are missing too.
     */
    @NonNull
    public final ViewPager2 viewPagerPhoto;

    /** Same view as viewPagerPhoto. */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * Only bind() calls this, with every lookup already checked; the single pager argument fills
     * both pager fields.
     */
    private ActivityBrowsePictureBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPagerPhoto, @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMore) {
        this.rootView = rootView;
        this.viewPagerPhoto = viewPagerPhoto;
        this.viewPager = viewPagerPhoto;
        this.clTitle = clTitle;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.ivShare = ivShare;
        this.ivDelete = ivDelete;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the result is detached, and the root gets no LayoutParams
     * from a parent during inflation.
     */
    @NonNull
    public static ActivityBrowsePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowsePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout's own FrameLayout
        // root; attachment, if requested, is a separate addView.
        View root = inflater.inflate(R.layout.activity_browse_picture, parent, false);
        // A true flag with a null parent fails at addView, so true must be paired with a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowsePictureBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before its lookup, so breaking out leaves id on the missing child;
        // for instance, if only iv_share is absent, the five earlier lookups pass and id ends as
        // R.id.iv_share.
        missingId:
        {
            id = R.id.view_pager_photo;
            ViewPager2 viewPagerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerPhoto == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // Reached only when all eight children were found; the cast assumes the root view is a
            // FrameLayout.
            return new ActivityBrowsePictureBinding((FrameLayout) rootView, viewPagerPhoto, clTitle, ivTitleBack, tvTitle, tvSubTitle, ivShare, ivDelete, ivMore);
        }
        // getResourceName gives the package:id/name form of the failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
