/*
 * Inflates one social-app list item and binds its background frame, icon and title, giving some
 * views two field names each. The inflate method checks fl_bg, iv_icon and tv_title in that order
 * and throws on the first absent one. The item's root needs no lookup because it is the inflated
 * view itself, so rootView, root and rlRoot refer to one RelativeLayout, and flBg and container to
 * one FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class SocialAppItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flBg;

    /** Same view as flBg: the frame that shows the selection outline. */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** Same view as root. */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * root and flBg are taken once each and copied into rlRoot and container, so the alias fields
     * can never point at different views from their originals.
     */
    public SocialAppItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBg,
            @NonNull ShapeableImageView ivIcon, @NonNull RelativeLayout root,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flBg = flBg;
        this.container = flBg;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvTitle = tvTitle;
        this.rlRoot = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent serves only to build fitting LayoutParams; with attachToRoot false the item comes
     * back unattached, and the caller adds it.
     */
    @NonNull
    public static SocialAppItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_social_app_view, parent, false);
        int id;
        missingId: {
            id = R.id.fl_bg;
            FrameLayout flBg = (FrameLayout) ViewFinder.findView(id, root);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = (ShapeableImageView) ViewFinder.findView(id, root);
            if (ivIcon == null) {
                break missingId;
            }

            // superRoot is the inflated view cast directly, with no lookup, so it can never be
            // missing; a root of another class throws ClassCastException here.
            RelativeLayout superRoot = (RelativeLayout) root;

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(id, root);
            if (tvTitle == null) {
                break missingId;
            }

            return new SocialAppItemBinding((RelativeLayout) root, flBg, ivIcon, superRoot,
                    tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
