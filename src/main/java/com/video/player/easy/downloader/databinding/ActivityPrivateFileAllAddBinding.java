/*
 * Binds the activity_private_file_all_add layout. inflate builds the tree, and bind looks up nine
 * children by id and stores them with the root in final fields. Three views have a second name:
 * selectAllButton is ivChecked, refreshLayout is srvRoot and recyclerView is rvList. Lookups run
 * in a fixed order and stop at the first missing id, which a NullPointerException then reports by
 * name.
 */
package com.video.player.easy.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityPrivateFileAllAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final LinearLayout llSelection;

    @NonNull
    public final AppCompatImageView ivChecked;

    /** Same view as ivChecked. */
    @NonNull
    public final AppCompatImageView selectAllButton;

    @NonNull
    public final SwipeRefreshLayout srvRoot;

    /** Same view as srvRoot. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RecyclerView rvList;

    /** Same view as rvList. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final AppCompatTextView tvAddAll;

    /**
     * Each alias is assigned from the same parameter as its primary field, so either name acts on
     * one view. Making one name point elsewhere means changing both assignments.
     */
    private ActivityPrivateFileAllAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull LinearLayout llSelection, @NonNull AppCompatImageView ivChecked, @NonNull SwipeRefreshLayout srvRoot, @NonNull FrameLayout contentView, @NonNull RecyclerView rvList, @NonNull LinearLayout emptyView, @NonNull AppCompatTextView tvAddAll) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.llSelection = llSelection;
        this.ivChecked = ivChecked;
        this.selectAllButton = ivChecked;
        this.srvRoot = srvRoot;
        this.refreshLayout = srvRoot;
        this.contentView = contentView;
        this.rvList = rvList;
        this.recyclerView = rvList;
        this.emptyView = emptyView;
        this.tvAddAll = tvAddAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateFileAllAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateFileAllAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done by hand
        // below, which fails with a NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.activity_private_file_all_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateFileAllAddBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after any break it names the view that was not found.
        // Views later in the order are never searched once one is missing.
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

            id = R.id.ll_selection;
            LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
            if (llSelection == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.srv_root;
            SwipeRefreshLayout srvRoot = ViewBindings.findChildViewById(rootView, id);
            if (srvRoot == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.rv_list;
            // findChildViewById casts to the declared type of the local, so a view under rv_list
            // that is not a RecyclerView fails with ClassCastException at this assignment, not
            // with the missing-id error.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tv_add_all;
            AppCompatTextView tvAddAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAll == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the layout root to
            // be a LinearLayout.
            return new ActivityPrivateFileAllAddBinding((LinearLayout) rootView, llTitle, ivTitleBack, llSelection, ivChecked, srvRoot, contentView, rvList, emptyView, tvAddAll);
        }
        // The numeric id is turned into its resource name so the message shows which view is
        // missing, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
