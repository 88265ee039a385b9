/*
 * Gives typed access to the sixteen required child views of the layout_main_bottom layout and its
 * LinearLayout root. inflate builds the tree, and bind finds each child by id in a fixed order,
 * throwing NullPointerException that names the first missing id. The private constructor then
 * stores the views. Fourteen extra public fields are alias names for the same objects, so thirty
 * public child fields refer to sixteen views, and a change made through one name is seen through
 * its others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class LayoutMainBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the first lookup result; if ll_home is missing, bind fails before any other view is
     * looked up.
     */
    @NonNull
    public final LinearLayout llHome;

    /**
     * Three fields, ivHome, webIcon and homeIcon, hold this one image view.
     */
    @NonNull
    public final AppCompatImageView ivHome;

    /** Same view as ivHome. */
    @NonNull
    public final AppCompatImageView webIcon;

    /** Same view as ivHome. */
    @NonNull
    public final AppCompatImageView homeIcon;

    /**
     * tvHome, homeButton and homeTab are three names for this single text view.
     */
    @NonNull
    public final AppCompatTextView tvHome;

    /** Same view as tvHome. */
    @NonNull
    public final AppCompatTextView homeButton;

    /** Same view as tvHome. */
    @NonNull
    public final AppCompatTextView homeTab;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final AppCompatImageView ivSearch;

    /** Same view as ivSearch. */
    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * tvSearch, searchButton and moreTab all refer to this one text view; ivSearch likewise has
     * moreIcon as its second name.
     */
    @NonNull
    public final AppCompatTextView tvSearch;

    /** Same view as tvSearch. */
    @NonNull
    public final AppCompatTextView searchButton;

    /** Same view as tvSearch. */
    @NonNull
    public final AppCompatTextView moreTab;

    @NonNull
    public final LinearLayout llTabSwitcher;

    /**
     * tvTabs and tabCountText are the same object, so text set through one is read back through
     * the other.
     */
    @NonNull
    public final AppCompatTextView tvTabs;

    /** Same view as tvTabs. */
    @NonNull
    public final AppCompatTextView tabCountText;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final AppCompatImageView ivDownload;

    /** Same view as ivDownload. */
    @NonNull
    public final AppCompatImageView downloadIcon;

    /**
     * Declared as AppCompatTextView, so the view with id iv_red_download must be a text view or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView ivRedDownload;

    /** Same view as ivRedDownload. */
    @NonNull
    public final AppCompatTextView downloadBadge;

    @NonNull
    public final AppCompatTextView tvDownloadTab;

    /** Same view as tvDownloadTab. */
    @NonNull
    public final AppCompatTextView downloadTab;

    @NonNull
    public final LinearLayout llPlayer;

    @NonNull
    public final AppCompatImageView ivPlayer;

    /** Same view as ivPlayer. */
    @NonNull
    public final AppCompatImageView playerIcon;

    /**
     * Typed like ivRedDownload: the iv_red_player view must be an AppCompatTextView, and
     * playerBadge is its second name.
     */
    @NonNull
    public final AppCompatTextView ivRedPlayer;

    /** Same view as ivRedPlayer. */
    @NonNull
    public final AppCompatTextView playerBadge;

    @NonNull
    public final AppCompatTextView tvPlayerTab;

    /** Same view as tvPlayerTab. */
    @NonNull
    public final AppCompatTextView playerTab;

    /**
     * Takes the root and sixteen distinct views; each alias is assigned from the same parameter as
     * its source field, so no alias can point at a different object.
     */
    private LayoutMainBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHome, @NonNull AppCompatImageView ivHome, @NonNull AppCompatTextView tvHome, @NonNull LinearLayout llSearch, @NonNull AppCompatImageView ivSearch, @NonNull AppCompatTextView tvSearch, @NonNull LinearLayout llTabSwitcher, @NonNull AppCompatTextView tvTabs, @NonNull LinearLayout llDownload, @NonNull AppCompatImageView ivDownload, @NonNull AppCompatTextView ivRedDownload, @NonNull AppCompatTextView tvDownloadTab, @NonNull LinearLayout llPlayer, @NonNull AppCompatImageView ivPlayer, @NonNull AppCompatTextView ivRedPlayer, @NonNull AppCompatTextView tvPlayerTab) {
        this.rootView = rootView;
        this.llHome = llHome;
        this.ivHome = ivHome;
        // Aliases are set right after their source field; since all fields are final and assigned
        // once, the order of these assignments changes nothing.
        this.webIcon = ivHome;
        this.homeIcon = ivHome;
        this.tvHome = tvHome;
        this.homeButton = tvHome;
        this.homeTab = tvHome;
        this.llSearch = llSearch;
        this.ivSearch = ivSearch;
        this.moreIcon = ivSearch;
        this.tvSearch = tvSearch;
        this.searchButton = tvSearch;
        this.moreTab = tvSearch;
        this.llTabSwitcher = llTabSwitcher;
        this.tvTabs = tvTabs;
        this.tabCountText = tvTabs;
        this.llDownload = llDownload;
        this.ivDownload = ivDownload;
        this.downloadIcon = ivDownload;
        this.ivRedDownload = ivRedDownload;
        this.downloadBadge = ivRedDownload;
        this.tvDownloadTab = tvDownloadTab;
        this.downloadTab = tvDownloadTab;
        this.llPlayer = llPlayer;
        this.ivPlayer = ivPlayer;
        this.playerIcon = ivPlayer;
        this.ivRedPlayer = ivRedPlayer;
        this.playerBadge = ivRedPlayer;
        this.tvPlayerTab = tvPlayerTab;
        this.playerTab = tvPlayerTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must place getRoot() into a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent,
        // which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainBottomBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup and breaks on null, so the error path knows which
        // of the sixteen ids was missing; later lookups are skipped.
        missingId:
        {
            id = R.id.ll_home;
            LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.iv_home;
            AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.tv_home;
            AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.ll_tab_switcher;
            LinearLayout llTabSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (llTabSwitcher == null) {
                break missingId;
            }

            id = R.id.tv_tabs;
            AppCompatTextView tvTabs = ViewBindings.findChildViewById(rootView, id);
            if (tvTabs == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.iv_download;
            AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_red_download;
            AppCompatTextView ivRedDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivRedDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_tab;
            AppCompatTextView tvDownloadTab = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadTab == null) {
                break missingId;
            }

            id = R.id.ll_player;
            LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.iv_player;
            AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.iv_red_player;
            AppCompatTextView ivRedPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPlayer == null) {
                break missingId;
            }

            id = R.id.tv_player_tab;
            AppCompatTextView tvPlayerTab = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTab == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view; the cast of rootView to
            // LinearLayout throws ClassCastException for a different root type.
            return new LayoutMainBottomBinding((LinearLayout) rootView, llHome, ivHome, tvHome, llSearch, ivSearch, tvSearch, llTabSwitcher, tvTabs, llDownload, ivDownload, ivRedDownload, tvDownloadTab, llPlayer, ivPlayer, ivRedPlayer, tvPlayerTab);
        }
        // Builds the message from the resource name of the failed id; for example, a layout
        // without tv_player_tab, the last lookup, reports that name only after the fifteen earlier
        // lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
