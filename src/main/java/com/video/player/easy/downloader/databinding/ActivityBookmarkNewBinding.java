/*
 * Binds the activity_bookmark_new layout. inflate creates the tree and hands its root to bind,
 * which looks up twelve children by id in a fixed order and builds the holder from them. Several
 * public fields are second names for one view: clRoot is the root itself, edtTitle is edtName,
 * folderText is tvSelectFolder, and both ivCheck and addToNavigation are ivStart. Every field is
 * final and set once in the private constructor, so the holder does not change after bind returns.
 */
package com.video.player.easy.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityBookmarkNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clRoot;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView btnSave;

    @NonNull
    public final AppCompatEditText edtName;

    /** Same view as edtName. */
    @NonNull
    public final AppCompatEditText edtTitle;

    @NonNull
    public final AppCompatTextView tvUrl;

    @NonNull
    public final AppCompatEditText edtUrl;

    @NonNull
    public final LinearLayout llFolder;

    @NonNull
    public final AppCompatTextView tvSelectFolder;

    /** Same view as tvSelectFolder. */
    @NonNull
    public final AppCompatTextView folderText;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final LinearLayout llAddNavigation;

    @NonNull
    public final AppCompatImageView ivStart;

    /** Same view as ivStart. */
    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatTextView tvFull;

    /** Same view as ivCheck. */
    @NonNull
    public final AppCompatImageView addToNavigation;

    /**
     * The constructor takes only the root and the twelve looked-up views. Each alias field is
     * filled from one of these, not from a lookup of its own.
     */
    private ActivityBookmarkNewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView btnSave, @NonNull AppCompatEditText edtName, @NonNull AppCompatTextView tvUrl, @NonNull AppCompatEditText edtUrl, @NonNull LinearLayout llFolder, @NonNull AppCompatTextView tvSelectFolder, @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llAddNavigation, @NonNull AppCompatImageView ivStart, @NonNull AppCompatTextView tvFull) {
        this.rootView = rootView;
        // clRoot is not looked up by id; it is the root, so clRoot and getRoot() return the same
        // LinearLayout.
        this.clRoot = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.btnSave = btnSave;
        this.edtName = edtName;
        this.edtTitle = edtName;
        this.tvUrl = tvUrl;
        this.edtUrl = edtUrl;
        this.llFolder = llFolder;
        this.tvSelectFolder = tvSelectFolder;
        this.folderText = tvSelectFolder;
        this.ivArrow = ivArrow;
        this.llAddNavigation = llAddNavigation;
        this.ivStart = ivStart;
        this.ivCheck = ivStart;
        this.tvFull = tvFull;
        // ivCheck here is the field set two lines up, not a parameter, so addToNavigation also
        // ends up as ivStart. The assignment to ivCheck must stay above this line, or reading the
        // final field before it is set no longer compiles.
        this.addToNavigation = ivCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookmarkNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarkNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false lets the parent supply layout params without adding
        // the view. The addView below does the attaching, so passing true with a null parent
        // throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_bookmark_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookmarkNewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break from any null check leaves
        // it at the first missing view. Lookups stop at the first miss, so a layout missing
        // several ids reports only the earliest in this order; for example, a missing
        // iv_title_back is reported and a missing tv_full goes unmentioned.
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

            id = R.id.btn_save;
            AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edt_name;
            AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.tv_url;
            AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.edt_url;
            AppCompatEditText edtUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtUrl == null) {
                break missingId;
            }

            id = R.id.ll_folder;
            LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
            if (llFolder == null) {
                break missingId;
            }

            id = R.id.tv_select_folder;
            AppCompatTextView tvSelectFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFolder == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_add_navigation;
            LinearLayout llAddNavigation = ViewBindings.findChildViewById(rootView, id);
            if (llAddNavigation == null) {
                break missingId;
            }

            id = R.id.iv_start;
            AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_full;
            AppCompatTextView tvFull = ViewBindings.findChildViewById(rootView, id);
            if (tvFull == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of another type throws
            // ClassCastException here.
            return new ActivityBookmarkNewBinding((LinearLayout) rootView, ivTitleBack, tvTitle, btnSave, edtName, tvUrl, edtUrl, llFolder, tvSelectFolder, ivArrow, llAddNavigation, ivStart, tvFull);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
