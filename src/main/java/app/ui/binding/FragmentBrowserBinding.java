/*
 * Binds the fragment_browser layout: a RelativeLayout root holding LinearLayout, FrameLayout and
 * RelativeLayout containers, a ProgressBar, a SearchContentBar, a SearchWebBar, a SpreadView, a
 * count text view, an included section with its own binding and an animation view. bind checks
 * thirteen children in order, turns the included section into a LayoutBrowserHomeBinding, and then
 * derives mainBinding from it. The constructor stores everything and adds alias fields for several
 * views. It also searches the root separately for the animation view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar;
import com.video.player.easy.downloader.ui.main.widget.SearchWebBar;
import com.video.player.easy.downloader.ui.main.widget.SpreadView;

public final class FragmentBrowserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root itself, not a separate child, so changes made through either field hit the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout llSearchWeb;

    /**
     * Typed as SearchContentBar; the SearchWebBar instance is held in the swb field.
     */
    @NonNull
    public final SearchContentBar searchWebBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final FrameLayout srlWebView;

    @NonNull
    public final SearchWebBar swb;

    /**
     * Also stored as downloadsButton, and spreadView is stored under three names. Listeners or
     * visibility set through any alias act on the same view.
     */
    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final SpreadView spreadView;

    /** Same view as spreadView. */
    @NonNull
    public final SpreadView downloadHint;

    @NonNull
    public final FrameLayout flFunction;

    @NonNull
    public final AppCompatTextView tvDownloadCount;

    /**
     * Not part of bind's checks: the constructor fills it by calling findViewById on the root.
     * That call searches the whole tree, including the root, for R.id.download_animation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView downloadAnimation;

    @NonNull
    public final LinearLayout llDetecting;

    /**
     * Nested binding built by LayoutBrowserHomeBinding.bind from the included view, so its
     * children are reached through this object.
     */
    @NonNull
    public final LayoutBrowserHomeBinding viewHome;

    /** Same view as viewHome. */
    @NonNull
    public final LayoutBrowserHomeBinding homeLayout;

    @NonNull
    public final FrameLayout flFullScreen;

    /**
     * Not found by ID; bind obtains it by calling asMainActivityBinding on viewHome.
     */
    @NonNull
    public final MainActivityBinding mainBinding;

    /** Same view as mainBinding. */
    @NonNull
    public final MainActivityBinding content;

    /** Same view as llDownload. */
    @NonNull
    public final LinearLayout downloadsButton;

    /** Same view as spreadView. */
    @NonNull
    public final SpreadView downloadsBadge;

    /** Same view as tvDownloadCount. */
    @NonNull
    public final AppCompatTextView downloadsCount;

    /**
     * Takes the thirteen looked-up views plus the derived mainBinding. The aliases are set from
     * the same parameters, so they always match their originals.
     */
    private FragmentBrowserBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSearchWeb, @NonNull SearchContentBar searchWebBar, @NonNull ProgressBar loadingBar, @NonNull RelativeLayout rlContainer, @NonNull FrameLayout srlWebView, @NonNull SearchWebBar swb, @NonNull LinearLayout llDownload, @NonNull SpreadView spreadView, @NonNull FrameLayout flFunction, @NonNull AppCompatTextView tvDownloadCount, @NonNull LinearLayout llDetecting, @NonNull LayoutBrowserHomeBinding viewHome, @NonNull FrameLayout flFullScreen, @NonNull MainActivityBinding mainBinding) {
        this.rootView = rootView;
        this.contentLayout = rootView;
        this.llSearchWeb = llSearchWeb;
        this.searchWebBar = searchWebBar;
        this.loadingBar = loadingBar;
        this.rlContainer = rlContainer;
        this.srlWebView = srlWebView;
        this.swb = swb;
        this.llDownload = llDownload;
        this.spreadView = spreadView;
        this.downloadHint = spreadView;
        this.flFunction = flFunction;
        this.tvDownloadCount = tvDownloadCount;
        this.downloadAnimation = rootView.findViewById(R.id.download_animation);
        this.llDetecting = llDetecting;
        this.viewHome = viewHome;
        this.homeLayout = viewHome;
        this.flFullScreen = flFullScreen;
        this.mainBinding = mainBinding;
        this.content = mainBinding;
        this.downloadsButton = llDownload;
        this.downloadsBadge = spreadView;
        this.downloadsCount = tvDownloadCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the RelativeLayout root that bind
        // casts. If attachToParent is true with a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.fragment_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowserBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes any failed lookup to the error path with id holding the failing
        // ID. For example, a missing swb leaves id as R.id.swb and skips every later lookup.
        missingId:
        {
            id = R.id.ll_search_web;
            LinearLayout llSearchWeb = ViewBindings.findChildViewById(rootView, id);
            if (llSearchWeb == null) {
                break missingId;
            }

            id = R.id.search_web_bar;
            SearchContentBar searchWebBar = ViewBindings.findChildViewById(rootView, id);
            if (searchWebBar == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.srl_web_view;
            FrameLayout srlWebView = ViewBindings.findChildViewById(rootView, id);
            if (srlWebView == null) {
                break missingId;
            }

            id = R.id.swb;
            SearchWebBar swb = ViewBindings.findChildViewById(rootView, id);
            if (swb == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.spread_view;
            SpreadView spreadView = ViewBindings.findChildViewById(rootView, id);
            if (spreadView == null) {
                break missingId;
            }

            id = R.id.fl_function;
            FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
            if (flFunction == null) {
                break missingId;
            }

            id = R.id.tv_download_count;
            AppCompatTextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCount == null) {
                break missingId;
            }

            id = R.id.ll_detecting;
            LinearLayout llDetecting = ViewBindings.findChildViewById(rootView, id);
            if (llDetecting == null) {
                break missingId;
            }

            id = R.id.view_home;
            // Null-checked as a plain View first, so a missing include is reported as view_home
            // before LayoutBrowserHomeBinding.bind runs.
            View viewHomeView = ViewBindings.findChildViewById(rootView, id);
            if (viewHomeView == null) {
                break missingId;
            }
            LayoutBrowserHomeBinding viewHome = LayoutBrowserHomeBinding.bind(viewHomeView);

            id = R.id.fl_full_screen;
            FrameLayout flFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (flFullScreen == null) {
                break missingId;
            }

            // Derived only after every required lookup, including fl_full_screen, has passed, so a
            // missing view is always reported before this call.
            MainActivityBinding mainBinding = viewHome.asMainActivityBinding();
            // The cast requires the root given to bind to be a RelativeLayout.
            return new FragmentBrowserBinding((RelativeLayout) rootView, llSearchWeb, searchWebBar, loadingBar, rlContainer, srlWebView, swb, llDownload, spreadView, flFunction, tvDownloadCount, llDetecting, viewHome, flFullScreen, mainBinding);
        }
        // getResourceName turns the stored ID into package:id/name form, so the
        // NullPointerException message names the first missing view. A missing ll_detecting, for
        // example, gives a message ending in id/ll_detecting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
