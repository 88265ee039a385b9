/*
 * Keeps the already-found views of one search layout together so callers reach them as typed
 * fields. There is no inflate or bind step, so whoever constructs it must do the lookups first.
 * getRoot returns the RelativeLayout that contains them. Several public fields are second names
 * for one view object, so a listener or text set through one name shows through the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.video.player.easy.downloader.ui.main.widget.SearchInputBar;
import com.video.player.easy.downloader.view.FlowLayout;

/** Binding of activity_search; SearchActivity2.createBinding looks the views up and builds it. */
public final class ReaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View blocking;

    @NonNull
    public final FrameLayout flDelete;

    /** Same view as flDelete. */
    @NonNull
    public final FrameLayout closeBtn;

    @NonNull
    public final FlowLayout flHistorys;

    /** Same view as flHistorys. */
    @NonNull
    public final FlowLayout input;

    @NonNull
    public final EmptyStateBinding headerNotrace;

    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final RelativeLayout rlAdParent;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RecyclerView rvAutoTip;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final SearchInputBar sibInput;

    /** Same view as sibInput. */
    @NonNull
    public final SearchInputBar searchBar;

    /** Same view as sibInput. */
    @NonNull
    public final SearchInputBar searchView;

    public ReaderBinding(@NonNull RelativeLayout rootView, @NonNull View blocking, @NonNull FrameLayout flDelete,
            @NonNull FlowLayout flHistorys, @NonNull EmptyStateBinding headerNotrace, @NonNull RelativeLayout rlAd,
            @NonNull RelativeLayout rlAdParent, @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvAutoTip,
            @NonNull RecyclerView rvSearch, @NonNull SearchInputBar sibInput) {
        this.rootView = rootView;
        this.blocking = blocking;
        this.flDelete = flDelete;
        // Alias fields get the very same object, so closeBtn == flDelete holds for every instance.
        this.closeBtn = flDelete;
        this.flHistorys = flHistorys;
        this.input = flHistorys;
        this.headerNotrace = headerNotrace;
        this.rlAd = rlAd;
        this.rlAdParent = rlAdParent;
        this.rlBg = rlBg;
        this.rvAutoTip = rvAutoTip;
        this.rvSearch = rvSearch;
        this.sibInput = sibInput;
        this.searchBar = sibInput;
        this.searchView = sibInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
