/*
 * View binding for activity_guide: inflate() expands the layout unattached and optionally adds it
 * to a parent. bind() then resolves thirteen required children under the RelativeLayout root in a
 * fixed order, stopping at the first missing one with a NullPointerException that names its id.
 * The last child, inc_download, is an included layout: bind() finds its root view and hands it to
 * RenameFileSuspendLambda.bind, whose binding becomes incDownload. The root and the web view
 * container are each exposed under two field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, published as a field so callers need not call getRoot().
     */
    @NonNull
    public final RelativeLayout rootCopy;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout platformTabs;

    @NonNull
    public final AppCompatTextView tvWays1;

    @NonNull
    public final RecyclerView rvApp;

    @NonNull
    public final AppCompatTextView tvWays2;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final RelativeLayout rlAdParent;

    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final FrameLayout webviewContainer;

    /** Same view as webviewContainer. */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final FrameLayout rlDownloadLayoutContainer;

    /**
     * Holds the binding of the included inc_download layout rather than a plain view; the
     * include's own views are reached through it.
     */
    @NonNull
    public final RenameFileSuspendLambda incDownload;

    /**
     * Reached only from bind(); rootView fills rootView and rootCopy, and webviewContainer fills
     * webviewContainer and contentView.
     */
    private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull LinearLayout platformTabs, @NonNull AppCompatTextView tvWays1, @NonNull RecyclerView rvApp, @NonNull AppCompatTextView tvWays2, @NonNull LinearLayout llShare, @NonNull LinearLayout llCopy, @NonNull RelativeLayout rlAdParent, @NonNull RelativeLayout rlAd, @NonNull FrameLayout webviewContainer, @NonNull FrameLayout rlDownloadLayoutContainer, @NonNull RenameFileSuspendLambda incDownload) {
        this.rootView = rootView;
        this.rootCopy = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.platformTabs = platformTabs;
        this.tvWays1 = tvWays1;
        this.rvApp = rvApp;
        this.tvWays2 = tvWays2;
        this.llShare = llShare;
        this.llCopy = llCopy;
        this.rlAdParent = rlAdParent;
        this.rlAd = rlAd;
        this.webviewContainer = webviewContainer;
        this.contentView = webviewContainer;
        this.rlDownloadLayoutContainer = rlDownloadLayoutContainer;
        this.incDownload = incDownload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view comes back detached, and inflation builds no parent LayoutParams
     * for its root.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False here keeps the returned view as the layout root, which bind() requires; the
        // parent, if any, still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        // Needs a non-null parent when true, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id on the child that was
        // missing, and the statements after the block report it.
        missingId:
        {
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

            id = R.id.platform_tabs;
            LinearLayout platformTabs = ViewBindings.findChildViewById(rootView, id);
            if (platformTabs == null) {
                break missingId;
            }

            id = R.id.tv_ways1;
            AppCompatTextView tvWays1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWays1 == null) {
                break missingId;
            }

            id = R.id.rv_app;
            RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
            if (rvApp == null) {
                break missingId;
            }

            id = R.id.tv_ways2;
            AppCompatTextView tvWays2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWays2 == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.rl_ad_parent;
            RelativeLayout rlAdParent = ViewBindings.findChildViewById(rootView, id);
            if (rlAdParent == null) {
                break missingId;
            }

            id = R.id.rl_ad;
            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
            if (rlAd == null) {
                break missingId;
            }

            // Looked up after the ad containers, so a layout missing both rl_ad and
            // webview_container reports rl_ad.
            id = R.id.webview_container;
            FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webviewContainer == null) {
                break missingId;
            }

            id = R.id.rl_download_layout_container;
            FrameLayout rlDownloadLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDownloadLayoutContainer == null) {
                break missingId;
            }

            // The include's id is looked up as a plain View; if the layout lacks it, the error
            // names inc_download like any other child.
            id = R.id.inc_download;
            View incDownloadView = ViewBindings.findChildViewById(rootView, id);
            if (incDownloadView == null) {
                break missingId;
            }
            // The included view is passed to RenameFileSuspendLambda.bind, and the resulting
            // binding, not the raw view, is stored in incDownload.
            RenameFileSuspendLambda incDownload = RenameFileSuspendLambda.bind(incDownloadView);

            // The cast assumes the root is a RelativeLayout; a different root type throws
            // ClassCastException.
            return new ActivityGuideBinding((RelativeLayout) rootView, ivTitleBack, tvTitle, platformTabs, tvWays1, rvApp, tvWays2, llShare, llCopy, rlAdParent, rlAd, webviewContainer, rlDownloadLayoutContainer, incDownload);
        }
        // Converts the failing id to its package:id/name string, so the message ends in id/rl_ad
        // when rl_ad is the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
