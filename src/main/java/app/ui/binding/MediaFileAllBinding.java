/*
 * Gives typed access to the views of the media_file_all layout, a LinearLayout root with nine
 * required children, including a SwipeRefreshLayout and a RecyclerView. bind looks up each child
 * once, in a fixed order, and throws naming the first one that is absent. The constructor then
 * stores seven of those views under a second or third field name, so callers may use either name.
 * Each alias is the same object, so changes made through one name are seen through the other.
 */
package app.ui.binding;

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

public final class MediaFileAllBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; unlike the child views, it has no alias.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivGoBack;

    @NonNull
    public final AppCompatTextView tvPlaylist;

    /** Same view as tvPlaylist. */
    @NonNull
    public final AppCompatTextView secondTab;

    @NonNull
    public final AppCompatTextView tvFolder;

    /** Same view as tvFolder. */
    @NonNull
    public final AppCompatTextView firstTab;

    @NonNull
    public final AppCompatImageView ivSort;

    @NonNull
    public final FrameLayout clRoot;

    /** Same view as clRoot. */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final SwipeRefreshLayout srvRoot;

    /** Same view as srvRoot. */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /** Same view as srvRoot. */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvList;

    /** Same view as rvList. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llEmpty;

    /** Same view as llEmpty. */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final AppCompatTextView tvSize;

    /** Same view as tvSize. */
    @NonNull
    public final AppCompatTextView countText;

    /**
     * Takes nine views, one per lookup, and assigns each aliased field from the same parameter, so
     * no alias needs its own ID in the layout.
     */
    private MediaFileAllBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivGoBack, @NonNull AppCompatTextView tvPlaylist, @NonNull AppCompatTextView tvFolder, @NonNull AppCompatImageView ivSort, @NonNull FrameLayout clRoot, @NonNull SwipeRefreshLayout srvRoot, @NonNull RecyclerView rvList, @NonNull LinearLayout llEmpty, @NonNull AppCompatTextView tvSize) {
        this.rootView = rootView;
        this.ivGoBack = ivGoBack;
        this.tvPlaylist = tvPlaylist;
        this.secondTab = tvPlaylist;
        this.tvFolder = tvFolder;
        this.firstTab = tvFolder;
        this.ivSort = ivSort;
        this.clRoot = clRoot;
        this.contentLayout = clRoot;
        this.srvRoot = srvRoot;
        this.refreshLayout = srvRoot;
        this.swipeRefresh = srvRoot;
        this.rvList = rvList;
        this.recyclerView = rvList;
        this.llEmpty = llEmpty;
        this.emptyView = llEmpty;
        this.tvSize = tvSize;
        this.countText = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaFileAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaFileAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned root is the layout's own view, which
        // bind needs.
        View root = inflater.inflate(R.layout.media_file_all, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaFileAllBinding bind(@NonNull View rootView) {
        // Set before each lookup so it names the failing view after a break. If rv_list is absent,
        // ll_empty and tv_size are never looked up and rv_list is reported.
        int id;
        missingId:
        {
            id = R.id.iv_go_back;
            AppCompatImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivGoBack == null) {
                break missingId;
            }

            id = R.id.tv_playlist;
            AppCompatTextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylist == null) {
                break missingId;
            }

            id = R.id.tv_folder;
            AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvFolder == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            // The generic lookup result is checked against FrameLayout on assignment, so a view of
            // another type under cl_root fails with ClassCastException instead of reaching the
            // null check.
            id = R.id.cl_root;
            FrameLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.srv_root;
            SwipeRefreshLayout srvRoot = ViewBindings.findChildViewById(rootView, id);
            if (srvRoot == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // All nine found; the root is cast to LinearLayout, which throws ClassCastException
            // for any other root type.
            return new MediaFileAllBinding((LinearLayout) rootView, ivGoBack, tvPlaylist, tvFolder, ivSort, clRoot, srvRoot, rvList, llEmpty, tvSize);
        }
        // The resource name of the missing ID goes into the message, so the failing view is
        // identified by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
