/*
 * Binds the layout_browser_home layout, whose root is a RelativeLayout, and exposes twenty
 * looked-up children plus three aliases: container for the root, scrollLayout for svRoot and
 * adLayout for rlAdParent. inflate creates the tree and passes it to bind. bind resolves each
 * child by id in a fixed order, including the SearchBar, StickeyNestedScrollLayout and
 * NavigationTableView types, and throws a NullPointerException naming the first missing id.
 * asMainActivityBinding then re-exposes an already bound set of views through a
 * MainActivityBinding without any new lookups, so both objects refer to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.MainActivityBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.main.widget.SearchBar;
import com.video.player.easy.downloader.ui.main.widget.StickeyNestedScrollLayout;
import com.video.player.easy.downloader.ui.navigation.NavigationTableView;

public final class LayoutBrowserHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * container is not found by id; it is the root itself, so container and getRoot() return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final StickeyNestedScrollLayout svRoot;

    /** Same view as svRoot. */
    @NonNull
    public final StickeyNestedScrollLayout scrollLayout;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final NavigationTableView navigationTable;

    @NonNull
    public final LinearLayout llPrivate;

    @NonNull
    public final LinearLayout llSocial;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final LinearLayoutCompat llLastHistory;

    @NonNull
    public final AppCompatTextView tvHistoryMore;

    @NonNull
    public final FrameLayout flLastHistory;

    @NonNull
    public final ShapeableImageView ivHistoryCover;

    @NonNull
    public final AppCompatTextView tvHistoryM;

    @NonNull
    public final ShapeableImageView ivHistoryIcon;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final TextView tvHistoryDomain;

    @NonNull
    public final RelativeLayout rlAdParent;

    @NonNull
    public final RelativeLayout rlAd;

    /**
     * adPlaceholder is typed as a plain View, so any view class with this id passes the lookup.
     */
    @NonNull
    public final View adPlaceholder;

    /** Same view as rlAdParent. */
    @NonNull
    public final RelativeLayout adLayout;

    /**
     * The constructor takes the root plus the twenty found views in lookup order, and fills the
     * three alias fields from rootView, svRoot and rlAdParent. Adding a view therefore means
     * changing this signature, the field list and the call at the end of bind together.
     */
    private LayoutBrowserHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivSetting, @NonNull StickeyNestedScrollLayout svRoot, @NonNull SearchBar searchBar, @NonNull NavigationTableView navigationTable, @NonNull LinearLayout llPrivate, @NonNull LinearLayout llSocial, @NonNull TextView tvGuide, @NonNull LinearLayoutCompat llLastHistory, @NonNull AppCompatTextView tvHistoryMore, @NonNull FrameLayout flLastHistory, @NonNull ShapeableImageView ivHistoryCover, @NonNull AppCompatTextView tvHistoryM, @NonNull ShapeableImageView ivHistoryIcon, @NonNull TextView tvHistoryTitle, @NonNull TextView tvHistoryDomain, @NonNull RelativeLayout rlAdParent, @NonNull RelativeLayout rlAd, @NonNull View adPlaceholder) {
        this.rootView = rootView;
        this.container = rootView;
        this.rlTitle = rlTitle;
        this.ivVip = ivVip;
        this.ivSetting = ivSetting;
        this.svRoot = svRoot;
        this.scrollLayout = svRoot;
        this.searchBar = searchBar;
        this.navigationTable = navigationTable;
        this.llPrivate = llPrivate;
        this.llSocial = llSocial;
        this.tvGuide = tvGuide;
        this.llLastHistory = llLastHistory;
        this.tvHistoryMore = tvHistoryMore;
        this.flLastHistory = flLastHistory;
        this.ivHistoryCover = ivHistoryCover;
        this.tvHistoryM = tvHistoryM;
        this.ivHistoryIcon = ivHistoryIcon;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvHistoryDomain = tvHistoryDomain;
        this.rlAdParent = rlAdParent;
        this.rlAd = rlAd;
        this.adPlaceholder = adPlaceholder;
        this.adLayout = rlAdParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrowserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrowserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When non-null, parent only provides layout params for the RelativeLayout root. Attaching
        // is done by addView, which needs parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_browser_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrowserHomeBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a break, it is the first id that
        // came back null, and the views after it are never searched.
        int id;
        missingId:
        {
            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            // svRoot is typed as StickeyNestedScrollLayout. Because findChildViewById is generic,
            // a view of another class under this id fails with ClassCastException at this
            // assignment rather than returning null.
            id = R.id.sv_root;
            StickeyNestedScrollLayout svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.navigation_table;
            NavigationTableView navigationTable = ViewBindings.findChildViewById(rootView, id);
            if (navigationTable == null) {
                break missingId;
            }

            id = R.id.ll_private;
            LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
            if (llPrivate == null) {
                break missingId;
            }

            id = R.id.ll_social;
            LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
            if (llSocial == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.ll_last_history;
            LinearLayoutCompat llLastHistory = ViewBindings.findChildViewById(rootView, id);
            if (llLastHistory == null) {
                break missingId;
            }

            id = R.id.tv_history_more;
            AppCompatTextView tvHistoryMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryMore == null) {
                break missingId;
            }

            id = R.id.fl_last_history;
            FrameLayout flLastHistory = ViewBindings.findChildViewById(rootView, id);
            if (flLastHistory == null) {
                break missingId;
            }

            id = R.id.iv_history_cover;
            ShapeableImageView ivHistoryCover = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryCover == null) {
                break missingId;
            }

            id = R.id.tv_history_m;
            AppCompatTextView tvHistoryM = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryM == null) {
                break missingId;
            }

            id = R.id.iv_history_icon;
            ShapeableImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryIcon == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_history_domain;
            TextView tvHistoryDomain = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryDomain == null) {
                break missingId;
            }

            // rl_ad_parent, rl_ad and ad_placeholder are checked last, so the earliest missing id
            // is still the one reported. For example, if tv_history_domain is absent, the block
            // stops there and these three views are not searched.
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

            id = R.id.ad_placeholder;
            View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholder == null) {
                break missingId;
            }

            // The root cast matches getRoot's RelativeLayout return type; a root of a different
            // class throws ClassCastException.
            return new LayoutBrowserHomeBinding((RelativeLayout) rootView, rlTitle, ivVip, ivSetting, svRoot, searchBar, navigationTable, llPrivate, llSocial, tvGuide, llLastHistory, tvHistoryMore, flLastHistory, ivHistoryCover, tvHistoryM, ivHistoryIcon, tvHistoryTitle, tvHistoryDomain, rlAdParent, rlAd, adPlaceholder);
        }
        // Example: if search_bar is missing, rl_title, iv_vip, iv_setting and sv_root pass and the
        // break leaves id as R.id.search_bar. The message then ends in that id's
        // package:id/search_bar resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The same views under the names of the home variant of MainActivityBinding. */
    @NonNull
    public MainActivityBinding asMainActivityBinding() {
        // Every call builds a new MainActivityBinding around the same views. The argument order
        // differs from this class's field order, and several neighbours share a type, such as
        // ivHistoryIcon and ivHistoryCover, ivVip and ivSetting, or rlAdParent, rlAd and rlTitle,
        // so a swap would still compile. Any reordering must be checked against
        // MainActivityBinding's parameter list. The root and svRoot are passed, while
        // adPlaceholder and the three alias fields are not.
        return new MainActivityBinding(rootView, flLastHistory, ivHistoryIcon, ivHistoryCover, ivVip, ivSetting,
                llLastHistory, llPrivate, llSocial, navigationTable, rlAdParent, rlAd, rlTitle, searchBar, svRoot,
                tvGuide, tvHistoryM, tvHistoryMore, tvHistoryTitle, tvHistoryDomain);
    }
}
