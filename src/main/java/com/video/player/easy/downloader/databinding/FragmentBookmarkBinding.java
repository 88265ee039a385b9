/*
 * Binds the fragment_bookmark layout. inflate builds the tree, and bind looks up five children by
 * id; the constructor then spreads them over ten public fields. searchBar is searchbar, listView
 * and recyclerView are both recyclerview, emptyView is clSearchEmpty and searchHint is
 * clBookmarkEmpty. The two empty-state layouts are distinct views, so emptyView and searchHint
 * point at different layouts.
 */
package com.video.player.easy.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.ui.main.widget.SearchContentBar;

public final class FragmentBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchContentBar searchbar;

    /** Same view as searchbar. */
    @NonNull
    public final SearchContentBar searchBar;

    @NonNull
    public final AppCompatTextView btnSearch;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout clBookmarkEmpty;

    @NonNull
    public final LinearLayout clSearchEmpty;

    /** Same view as recyclerview. */
    @NonNull
    public final RecyclerView listView;

    /** Same view as recyclerview. */
    @NonNull
    public final RecyclerView recyclerView;

    /** Same view as clSearchEmpty. */
    @NonNull
    public final LinearLayout emptyView;

    /** Same view as clBookmarkEmpty. */
    @NonNull
    public final LinearLayout searchHint;

    /**
     * Takes only the five looked-up views. Each alias is copied from a parameter, so it stays
     * identical to its primary field for the life of the binding.
     */
    private FragmentBookmarkBinding(@NonNull LinearLayout rootView, @NonNull SearchContentBar searchbar, @NonNull AppCompatTextView btnSearch, @NonNull RecyclerView recyclerview, @NonNull LinearLayout clBookmarkEmpty, @NonNull LinearLayout clSearchEmpty) {
        this.rootView = rootView;
        this.searchbar = searchbar;
        this.searchBar = searchbar;
        this.btnSearch = btnSearch;
        this.recyclerview = recyclerview;
        this.clBookmarkEmpty = clBookmarkEmpty;
        this.clSearchEmpty = clSearchEmpty;
        this.listView = recyclerview;
        this.recyclerView = recyclerview;
        this.emptyView = clSearchEmpty;
        this.searchHint = clBookmarkEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses parent only for layout params. The manual addView attaches the view when
        // asked, and throws a NullPointerException if parent is null in that case.
        View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, and each sets id first, so a break leaves id at the first missing
        // view. For example, if btn_search is absent, recyclerview and the two empty layouts are
        // never searched.
        missingId:
        {
            id = R.id.searchbar;
            SearchContentBar searchbar = ViewBindings.findChildViewById(rootView, id);
            if (searchbar == null) {
                break missingId;
            }

            id = R.id.btn_search;
            AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.cl_bookmark_empty;
            LinearLayout clBookmarkEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clBookmarkEmpty == null) {
                break missingId;
            }

            id = R.id.cl_search_empty;
            LinearLayout clSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clSearchEmpty == null) {
                break missingId;
            }

            // All five views were found. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new FragmentBookmarkBinding((LinearLayout) rootView, searchbar, btnSearch, recyclerview, clBookmarkEmpty, clSearchEmpty);
        }
        // getResourceName converts the numeric id into its resource name for the message. An id
        // unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
