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

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final AppCompatImageView ivHome;

    /** Same view as ivHome. */
    @NonNull
    public final AppCompatImageView webIcon;

    @NonNull
    public final AppCompatTextView tvHome;

    /** Same view as tvHome. */
    @NonNull
    public final AppCompatTextView homeButton;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final AppCompatImageView ivSearch;

    /** Same view as ivSearch. */
    @NonNull
    public final AppCompatImageView downloadButton;

    @NonNull
    public final AppCompatTextView tvSearch;

    /** Same view as tvSearch. */
    @NonNull
    public final AppCompatTextView searchButton;

    @NonNull
    public final LinearLayout llTabSwitcher;

    @NonNull
    public final AppCompatTextView tvTabs;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final AppCompatTextView ivRedDownload;

    /** Same view as ivRedDownload. */
    @NonNull
    public final AppCompatTextView downloadTab;

    @NonNull
    public final LinearLayout llPlayer;

    @NonNull
    public final AppCompatTextView ivRedPlayer;

    /** Same view as ivRedPlayer. */
    @NonNull
    public final AppCompatTextView playerTab;

    private LayoutMainBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHome, @NonNull AppCompatImageView ivHome, @NonNull AppCompatTextView tvHome, @NonNull LinearLayout llSearch, @NonNull AppCompatImageView ivSearch, @NonNull AppCompatTextView tvSearch, @NonNull LinearLayout llTabSwitcher, @NonNull AppCompatTextView tvTabs, @NonNull LinearLayout llDownload, @NonNull AppCompatTextView ivRedDownload, @NonNull LinearLayout llPlayer, @NonNull AppCompatTextView ivRedPlayer) {
        this.rootView = rootView;
        this.llHome = llHome;
        this.ivHome = ivHome;
        this.webIcon = ivHome;
        this.tvHome = tvHome;
        this.homeButton = tvHome;
        this.llSearch = llSearch;
        this.ivSearch = ivSearch;
        this.downloadButton = ivSearch;
        this.tvSearch = tvSearch;
        this.searchButton = tvSearch;
        this.llTabSwitcher = llTabSwitcher;
        this.tvTabs = tvTabs;
        this.llDownload = llDownload;
        this.ivRedDownload = ivRedDownload;
        this.downloadTab = ivRedDownload;
        this.llPlayer = llPlayer;
        this.ivRedPlayer = ivRedPlayer;
        this.playerTab = ivRedPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainBottomBinding bind(@NonNull View rootView) {
        int id;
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

            id = R.id.iv_red_download;
            AppCompatTextView ivRedDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivRedDownload == null) {
                break missingId;
            }

            id = R.id.ll_player;
            LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
            if (llPlayer == null) {
                break missingId;
            }

            id = R.id.iv_red_player;
            AppCompatTextView ivRedPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPlayer == null) {
                break missingId;
            }

            return new LayoutMainBottomBinding((LinearLayout) rootView, llHome, ivHome, tvHome, llSearch, ivSearch, tvSearch, llTabSwitcher, tvTabs, llDownload, ivRedDownload, llPlayer, ivRedPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
