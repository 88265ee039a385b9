/*
 * Binds the download_tab layout: a title row of image and text views, a SearchContentBar, three
 * LinearLayout rows inside llOpts' group, a ProgressBar, a FrameLayout, a RecyclerView, a
 * LinearLayout and an included section with its own binding. bind finds fifteen children in a
 * fixed order and throws a NullPointerException naming the first one missing. The constructor
 * stores each view and also copies several into extra alias fields, so two or three names can
 * refer to one view object. Changing a view through any of its names affects the same widget;
 * hiding bottomBar, for example, hides llOpts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.app.binding.InVideoEmptyBinding;
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar;

public final class DownloadTabBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly as well as through getRoot; both give the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvCancel;

    /**
     * Also stored as selectAll and selectToggle, so three fields share this one image view.
     */
    @NonNull
    public final AppCompatImageView ivCheck;

    /** Same view as ivCheck. */
    @NonNull
    public final AppCompatImageView selectAll;

    @NonNull
    public final AppCompatImageView ivMore;

    /**
     * Custom view found with the same generic lookup as the plain widgets. It is constructed
     * during inflation, before bind ever runs.
     */
    @NonNull
    public final SearchContentBar searchbar;

    @NonNull
    public final LinearLayout llOpts;

    @NonNull
    public final LinearLayout llAllPause;

    @NonNull
    public final LinearLayout llAllStop;

    @NonNull
    public final LinearLayout llAllResume;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final FrameLayout contentView;

    /**
     * Also exposed as recyclerView, so an adapter or layout manager set through either name
     * applies to the same list.
     */
    @NonNull
    public final RecyclerView downloadList;

    /** Same view as downloadList. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llEmpty;

    /** Same view as llEmpty. */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * Nested binding built by InVideoEmptyBinding.bind from the included root view.
     */
    @NonNull
    public final InVideoEmptyBinding inVideoEmpty;

    /** Same view as ivMore. */
    @NonNull
    public final AppCompatImageView editToolbar;

    /** Same view as ivCheck. */
    @NonNull
    public final AppCompatImageView selectToggle;

    /** Same view as tvTitle. */
    @NonNull
    public final AppCompatTextView selectAllView;

    /** Same view as llOpts. */
    @NonNull
    public final LinearLayout bottomBar;

    /** Same view as tvCancel. */
    @NonNull
    public final AppCompatTextView deleteButton;

    /**
     * Takes each distinct view once and fans it out to the alias fields, so an alias can never
     * point at a different object from its original.
     */
    private DownloadTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivMore, @NonNull SearchContentBar searchbar, @NonNull LinearLayout llOpts, @NonNull LinearLayout llAllPause, @NonNull LinearLayout llAllStop, @NonNull LinearLayout llAllResume, @NonNull ProgressBar loadingView, @NonNull FrameLayout contentView, @NonNull RecyclerView downloadList, @NonNull LinearLayout llEmpty, @NonNull InVideoEmptyBinding inVideoEmpty) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.ivCheck = ivCheck;
        this.selectAll = ivCheck;
        this.ivMore = ivMore;
        this.searchbar = searchbar;
        this.llOpts = llOpts;
        this.llAllPause = llAllPause;
        this.llAllStop = llAllStop;
        this.llAllResume = llAllResume;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.downloadList = downloadList;
        this.recyclerView = downloadList;
        this.llEmpty = llEmpty;
        this.emptyView = llEmpty;
        this.inVideoEmpty = inVideoEmpty;
        this.editToolbar = ivMore;
        this.selectToggle = ivCheck;
        this.selectAllView = tvTitle;
        this.bottomBar = llOpts;
        this.deleteButton = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind then
        // casts. With true it would return the parent instead; attaching is done separately below.
        View root = inflater.inflate(R.layout.download_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadTabBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id still set to the ID just searched,
        // skipping every later lookup.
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

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.iv_check;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.searchbar;
            // findChildViewById returns the view as the declared type. A view with this ID but of
            // another class would fail here with a ClassCastException.
            SearchContentBar searchbar = ViewBindings.findChildViewById(rootView, id);
            if (searchbar == null) {
                break missingId;
            }

            id = R.id.ll_opts;
            LinearLayout llOpts = ViewBindings.findChildViewById(rootView, id);
            if (llOpts == null) {
                break missingId;
            }

            id = R.id.ll_all_pause;
            LinearLayout llAllPause = ViewBindings.findChildViewById(rootView, id);
            if (llAllPause == null) {
                break missingId;
            }

            id = R.id.ll_all_stop;
            LinearLayout llAllStop = ViewBindings.findChildViewById(rootView, id);
            if (llAllStop == null) {
                break missingId;
            }

            id = R.id.ll_all_resume;
            LinearLayout llAllResume = ViewBindings.findChildViewById(rootView, id);
            if (llAllResume == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.download_list;
            RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
            if (downloadList == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.in_video_empty;
            // Null-checked as a plain View before the nested binding is built, so a missing
            // include is reported under in_video_empty.
            View inVideoEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (inVideoEmptyView == null) {
                break missingId;
            }
            InVideoEmptyBinding inVideoEmpty = InVideoEmptyBinding.bind(inVideoEmptyView);

            // All fifteen lookups have succeeded; the cast needs the root passed in to be a
            // LinearLayout.
            return new DownloadTabBinding((LinearLayout) rootView, ivTitleBack, tvTitle, tvCancel, ivCheck, ivMore, searchbar, llOpts, llAllPause, llAllStop, llAllResume, loadingView, contentView, downloadList, llEmpty, inVideoEmpty);
        }
        // For example, if ll_all_stop is missing, id holds R.id.ll_all_stop and the later views
        // are never searched. The message then ends with id/ll_all_stop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
