/*
 * Binds the activity_browse_video layout. inflate creates the view tree, resolves each required id
 * in a fixed order and passes the views to the constructor, whose final fields give callers typed
 * access. The first id that comes back null ends the labelled block, and inflate then throws a
 * NullPointerException naming that id, so it never returns a half-filled binding. Ids from ad_btn
 * onward are resolved under the xxx view rather than the root. getRoot returns the root
 * ConstraintLayout, which inflate also stores as clRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.file.GesturePlayerView;

@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class BrowseVideoBinding implements ViewBinding {

    @NonNull
    public static BrowseVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against any container. The caller places getRoot() where it is needed.
        View rootView = inflater.inflate(R.layout.activity_browse_video, null, false);
        // Holds the id being resolved. After a break it still names the view that failed, and the
        // error message below reports it.
        int id;
        // Every null result breaks out of this labelled block, skipping the return and reaching
        // the throw. Only a pass with every view present gets to the return.
        missingId:
        {
            // The ids are resolved in this order, so when several are absent only the first is
            // reported. For example, with both bg_title and iv_close absent, the message names
            // bg_title.
            id = R.id.bg_title;
            // Each cast runs before its null check. A view of the wrong class under an id throws
            // ClassCastException instead of the missing-view error, while a null casts without
            // trouble.
            FrameLayout bgTitle = (FrameLayout) aa.g_2.E(id, rootView);
            if (bgTitle == null) {
                break missingId;
            }

            id = R.id.cl_ad;
            ConstraintLayout clAd = (ConstraintLayout) aa.g_2.E(id, rootView);
            if (clAd == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
            // The same object later becomes both root and clRoot.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.cl_title;
            ConstraintLayout clTitle = (ConstraintLayout) aa.g_2.E(id, rootView);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.cv_ad_media;
            CardView cvAdMedia = (CardView) aa.g_2.E(id, rootView);
            if (cvAdMedia == null) {
                break missingId;
            }

            id = R.id.fl_ad_bg;
            FrameLayout flAdBg = (FrameLayout) aa.g_2.E(id, rootView);
            if (flAdBg == null) {
                break missingId;
            }

            id = R.id.fl_no_video;
            FrameLayout flNoVideo = (FrameLayout) aa.g_2.E(id, rootView);
            if (flNoVideo == null) {
                break missingId;
            }

            id = R.id.iv_browser;
            AppCompatImageView ivBrowser = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivBrowser == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = (ShapeableImageView) aa.g_2.E(id, rootView);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_list;
            AppCompatImageView ivList = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            AppCompatImageView ivMute = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.iv_no_video_cover;
            AppCompatImageView ivNoVideoCover = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivNoVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = (AppCompatImageView) aa.g_2.E(id, rootView);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayoutCompat llAction = (LinearLayoutCompat) aa.g_2.E(id, rootView);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.ll_no_video;
            LinearLayoutCompat llNoVideo = (LinearLayoutCompat) aa.g_2.E(id, rootView);
            if (llNoVideo == null) {
                break missingId;
            }

            id = R.id.rl_ad;
            RelativeLayout rlAd = (RelativeLayout) aa.g_2.E(id, rootView);
            if (rlAd == null) {
                break missingId;
            }

            id = R.id.tv_center_title;
            AppCompatTextView tvCenterTitle = (AppCompatTextView) aa.g_2.E(id, rootView);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = R.id.view_exoplayer;
            GesturePlayerView viewExoplayer = (GesturePlayerView) aa.g_2.E(id, rootView);
            if (viewExoplayer == null) {
                break missingId;
            }

            // xxx is itself required, and the ids after it are resolved inside it rather than in
            // rootView. A matching id that sits elsewhere in the layout does not satisfy those
            // checks, so moving those views out of xxx makes inflate fail.
            id = R.id.xxx;
            View xxx = aa.g_2.E(id, rootView);
            if (xxx == null) {
                break missingId;
            }

            id = R.id.ad_btn;
            Button adBtn = (Button) aa.g_2.E(id, xxx);
            if (adBtn == null) {
                break missingId;
            }

            id = R.id.ad_desc;
            TextView adDesc = (TextView) aa.g_2.E(id, xxx);
            if (adDesc == null) {
                break missingId;
            }

            id = R.id.ad_flag;
            TextView adFlag = (TextView) aa.g_2.E(id, xxx);
            if (adFlag == null) {
                break missingId;
            }

            id = R.id.ad_icon_media;
            AdIconView adIconMedia = (AdIconView) aa.g_2.E(id, xxx);
            if (adIconMedia == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = (MediaView) aa.g_2.E(id, xxx);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_title;
            TextView adTitle = (TextView) aa.g_2.E(id, xxx);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.cl_ad_parent;
            ConstraintLayout clAdParent = (ConstraintLayout) aa.g_2.E(id, xxx);
            if (clAdParent == null) {
                break missingId;
            }

            id = R.id.cv_ad_icon_media;
            CardView cvAdIconMedia = (CardView) aa.g_2.E(id, xxx);
            if (cvAdIconMedia == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) aa.g_2.E(id, xxx);
            if (rlTitle == null) {
                break missingId;
            }

            // Like clRoot, this cast requires xxx to be a RelativeLayout; any other class throws
            // ClassCastException here.
            RelativeLayout xxxRoot = (RelativeLayout) xxx;
            id = R.id.v_bom_bg;
            View vBomBg = aa.g_2.E(id, xxx);
            if (vBomBg == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter list exactly. clRoot is
            // passed first as root and again as clRoot. Many neighbouring parameters share a type,
            // so a swapped pair would still compile but wire the wrong views.
            return new BrowseVideoBinding(clRoot, bgTitle, clAd, clRoot, clTitle, flAdBg, flNoVideo, ivBrowser, ivClose, ivCover, ivList, ivMute, ivNoVideoCover, ivShare, ivTitleBack, llAction, llNoVideo, rlAd, tvCenterTitle, viewExoplayer);
        }
        // Reached only through a break. getResourceName turns the failed id into its full resource
        // name, so a missing iv_close gives a message ending in id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final FrameLayout bgTitle;

    public final ConstraintLayout clAd;

    public final ConstraintLayout clRoot;

    public final ConstraintLayout clTitle;

    public final FrameLayout flAdBg;

    public final FrameLayout flNoVideo;

    public final AppCompatImageView ivBrowser;

    public final AppCompatImageView ivClose;

    public final ShapeableImageView ivCover;

    public final AppCompatImageView ivList;

    public final AppCompatImageView ivMute;

    public final AppCompatImageView ivNoVideoCover;

    public final AppCompatImageView ivShare;

    public final AppCompatImageView ivTitleBack;

    public final LinearLayoutCompat llAction;

    public final LinearLayoutCompat llNoVideo;

    public final RelativeLayout rlAd;

    public final AppCompatTextView tvCenterTitle;

    public final GesturePlayerView viewExoplayer;
    // When built by inflate, this is the same object as clRoot.
    public final ConstraintLayout root;

    // Stores the views as given, with no checks. Only inflate guarantees that none of them is null
    // and that each has the expected class.
    public BrowseVideoBinding(ConstraintLayout root, FrameLayout bgTitle, ConstraintLayout clAd, ConstraintLayout clRoot, ConstraintLayout clTitle, FrameLayout flAdBg,
                              FrameLayout flNoVideo, AppCompatImageView ivBrowser, AppCompatImageView ivClose, ShapeableImageView ivCover, AppCompatImageView ivList, AppCompatImageView ivMute, AppCompatImageView ivNoVideoCover, AppCompatImageView ivShare, AppCompatImageView ivTitleBack, LinearLayoutCompat llAction, LinearLayoutCompat llNoVideo, RelativeLayout rlAd, AppCompatTextView tvCenterTitle, GesturePlayerView viewExoplayer) {
        this.root = root;
        this.bgTitle = bgTitle;
        this.clAd = clAd;
        this.clRoot = clRoot;
        this.clTitle = clTitle;
        this.flAdBg = flAdBg;
        this.flNoVideo = flNoVideo;
        this.ivBrowser = ivBrowser;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivList = ivList;
        this.ivMute = ivMute;
        this.ivNoVideoCover = ivNoVideoCover;
        this.ivShare = ivShare;
        this.ivTitleBack = ivTitleBack;
        this.llAction = llAction;
        this.llNoVideo = llNoVideo;
        this.rlAd = rlAd;
        this.tvCenterTitle = tvCenterTitle;
        this.viewExoplayer = viewExoplayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // With inflate this is the inflated layout root, the ConstraintLayout that clRoot also
        // holds.
        return root;
    }
}
