/*
 * Gives typed access to the views of the activity_download_social_guide layout: a title row with a
 * back icon, a RecyclerView, three rows each made of a LinearLayout, an icon and a text view, and
 * an included section with its own binding. bind resolves thirteen children of the root in a fixed
 * order and hands the included section to LayoutUrlGuideBinding. The private constructor stores
 * the results, and both inflate overloads route through bind. Any missing child stops binding with
 * a NullPointerException that names that child's ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class DownloadSocialGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final RecyclerView rvApp;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final AppCompatTextView tvCopy;

    /**
     * Nested binding for the included section rather than a plain view, so that section's children
     * are reached through this object.
     */
    @NonNull
    public final LayoutUrlGuideBinding laUrlGuide;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatTextView tvAction;

    /**
     * Receives views that bind has already checked for presence. The root stays private and is
     * exposed only through getRoot.
     */
    private DownloadSocialGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull RecyclerView rvApp, @NonNull LinearLayout llShare, @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvShare, @NonNull LinearLayout llCopy, @NonNull AppCompatImageView ivCopy, @NonNull AppCompatTextView tvCopy, @NonNull LayoutUrlGuideBinding laUrlGuide, @NonNull LinearLayout llAction, @NonNull AppCompatImageView ivAction, @NonNull AppCompatTextView tvAction) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.rvApp = rvApp;
        this.llShare = llShare;
        this.ivShare = ivShare;
        this.tvShare = tvShare;
        this.llCopy = llCopy;
        this.ivCopy = ivCopy;
        this.tvCopy = tvCopy;
        this.laUrlGuide = laUrlGuide;
        this.llAction = llAction;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadSocialGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The inflated root gets no parent-derived layout
        // parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadSocialGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download_social_guide, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadSocialGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so the error path knows exactly which
        // view was missing. findChildViewById searches below the root, not the root itself.
        missingId:
        {
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.rv_app;
            RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
            if (rvApp == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.la_url_guide;
            // Found as a plain View and converted to a binding only after the null check. A
            // missing include is therefore reported as la_url_guide instead of failing inside the
            // nested bind.
            View laUrlGuideView = ViewBindings.findChildViewById(rootView, id);
            if (laUrlGuideView == null) {
                break missingId;
            }
            LayoutUrlGuideBinding laUrlGuide = LayoutUrlGuideBinding.bind(laUrlGuideView);

            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.iv_action;
            AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.tv_action;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have succeeded. The root must itself be a
            // LinearLayout for the cast to pass.
            return new DownloadSocialGuideBinding((LinearLayout) rootView, llTitle, ivTitleBack, rvApp, llShare, ivShare, tvShare, llCopy, ivCopy, tvCopy, laUrlGuide, llAction, ivAction, tvAction);
        }
        // Error path: getResourceName turns the numeric ID into its package:id/name form. A
        // missing tv_copy, for example, gives a message ending in id/tv_copy. The
        // NullPointerException then propagates to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
