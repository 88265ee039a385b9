/*
 * Binds the fragment_history layout, a LinearLayout root holding a SearchContentBar, an
 * AppCompatTextView and a RecyclerView. inflate builds the tree, and bind resolves the three
 * children by id, throwing NullPointerException with the first missing id's resource name. The
 * fields searchbar and searchBar differ only in letter case and refer to the same object.
 */
package databinding;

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

public final class FragmentHistoryBinding implements ViewBinding {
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

    /**
     * Fills both searchbar and searchBar from one argument, so either name may be used
     * interchangeably.
     */
    private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull SearchContentBar searchbar, @NonNull AppCompatTextView btnSearch, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.searchbar = searchbar;
        this.searchBar = searchbar;
        this.btnSearch = btnSearch;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; attachment, if
        // requested, happens on the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.searchbar;
            // The generic lookup is cast to SearchContentBar at this assignment, so a view with
            // this id of another class throws ClassCastException here rather than reaching the
            // missing-id path.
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

            return new FragmentHistoryBinding((LinearLayout) rootView, searchbar, btnSearch, recyclerview);
        }
        // Reached only after a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
