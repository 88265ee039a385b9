/*
 * View binding for activity_main: inflate() expands the layout unattached and optionally adds it
 * to a parent. bind() resolves four required children under the LinearLayout root and fails with a
 * NullPointerException naming the first missing id. The bottom_bar child is an included layout
 * turned into a LayoutMainBottomBinding, stored under both bottomBar and switchTab.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout webviewContainer;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final LayoutMainBottomBinding bottomBar;

    /** Same view as bottomBar. */
    @NonNull
    public final LayoutMainBottomBinding switchTab;

    /**
     * Only bind() calls this; the single included binding fills both bottomBar and switchTab.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout webviewContainer, @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout rlBanner, @NonNull LayoutMainBottomBinding bottomBar) {
        this.rootView = rootView;
        this.webviewContainer = webviewContainer;
        this.ivCover = ivCover;
        this.rlBanner = rlBanner;
        this.bottomBar = bottomBar;
        this.switchTab = bottomBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attach, the view returns detached, without LayoutParams from a parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps the returned view as the layout root for bind(); a true flag
        // then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id on the missing child, because every step sets id
        // before its lookup.
        missingId:
        {
            id = R.id.webview_container;
            FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webviewContainer == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            // The included root is bound by LayoutMainBottomBinding.bind, and that binding, not
            // the raw view, is what the fields keep.
            LayoutMainBottomBinding bottomBar = LayoutMainBottomBinding.bind(bottomBarView);

            // The cast assumes a LinearLayout root; any other type throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, webviewContainer, ivCover, rlBanner, bottomBar);
        }
        // For a missing rl_banner, the message ends with its package:id/rl_banner name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
