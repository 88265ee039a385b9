/*
 * Inflates the activity_fragment layout and holds typed references to its title bar, back button,
 * title text and fragment container under a RelativeLayout root. inflate loads the layout and
 * hands the result to bind. bind looks up each required child in turn and throws as soon as one is
 * missing, so only a complete set reaches the constructor. Several fields alias one another, so
 * callers can reach the same view under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class ActivityFragmentBinding implements ViewBinding {

    public final RelativeLayout rootRelative;

    // 控件（配合 ViewFinder）
    public final ConstraintLayout titleBar;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView backButton;
    /**
     * Holds the same object as rootRelative, because bind passes the root view for both
     * parameters.
     */
    public final RelativeLayout rootCopy;
    public final AppCompatTextView title;
    /** Same views as backButton and title, under the names other callers use. */
    public final AppCompatImageView ivTitleBack;
    public final AppCompatTextView tvTitle;

    public ActivityFragmentBinding(
            @NonNull RelativeLayout rootRelative,
            @NonNull ConstraintLayout titleBar,
            @NonNull FrameLayout fragmentContainer,
            @NonNull AppCompatImageView backButton,
            @NonNull RelativeLayout rootCopy,
            @NonNull AppCompatTextView title) {

        this.rootRelative = rootRelative;

        this.titleBar = titleBar;
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.rootCopy = rootCopy;
        this.title = title;
        this.ivTitleBack = backButton;
        this.tvTitle = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootRelative;
    }

    /**
     * No parent is passed, so the root comes back detached and its XML layout_ attributes are not
     * resolved against any parent's layout params.
     */
    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // 不指定 parent 加载布局
        View root = inflater.inflate(R.layout.activity_fragment, null, false);
        return bind(root);
    }

    @NonNull
    private static ActivityFragmentBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so the exception can name the missing view. Lookups run
        // in the order cl_title, fragment, iv_title_back, tv_title, and the first missing one is
        // reported.
        int id;

        id = R.id.cl_title;
        ConstraintLayout cl_title = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
        if (cl_title == null) {
            throw npe(rootView, id);
        }

        id = R.id.fragment;
        FrameLayout fragment = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
        if (fragment == null) {
            throw npe(rootView, id);
        }

        id = R.id.iv_title_back;
        AppCompatImageView iv_title_back = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
        if (iv_title_back == null) {
            throw npe(rootView, id);
        }

        // 根布局本身同时作为第二个 RelativeLayout
        RelativeLayout rl = (RelativeLayout) rootView;

        id = R.id.tv_title;
        AppCompatTextView tv_title = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
        if (tv_title == null) {
            throw npe(rootView, id);
        }

        // Both root arguments cast the same view. If the layout's root is not a RelativeLayout,
        // ClassCastException is thrown, and only after every child lookup has succeeded.
        return new ActivityFragmentBinding(
                (RelativeLayout) rootView,
                cl_title,
                fragment,
                iv_title_back,
                rl,
                tv_title);
    }

    /**
     * Android returns resource names in package:type/entry form, so a missing tv_title yields a
     * message ending in ":id/tv_title".
     */
    private static NullPointerException npe(View root, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
