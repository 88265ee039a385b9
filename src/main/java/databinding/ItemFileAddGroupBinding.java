/*
 * Gives typed access to the item_file_add_group layout: inflate builds it, bind finds seven
 * required children by id in a fixed order, and getRoot returns the LinearLayout root. A missing
 * child makes bind throw NullPointerException naming that id instead of returning a partial
 * binding. btnAdd and checkBox are second names for tvAddAll and checkAll, so nine child fields
 * refer to seven views.
 */
package databinding;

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

public final class ItemFileAddGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSelection;

    /**
     * Also reachable as checkBox, which has the same AppCompatImageView type.
     */
    @NonNull
    public final AppCompatImageView checkAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvAddAll;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final AppCompatTextView emptyView;

    /** Same view as tvAddAll. */
    @NonNull
    public final AppCompatTextView btnAdd;

    /** Same view as checkAll. */
    @NonNull
    public final AppCompatImageView checkBox;

    /**
     * Assigns fields in a different order from the parameter list; since each final field is set
     * exactly once from its own parameter, the order has no effect.
     */
    private ItemFileAddGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelection, @NonNull AppCompatImageView checkAll, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAddAll, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout contentView, @NonNull AppCompatTextView emptyView) {
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.rootView = rootView;
        this.llSelection = llSelection;
        this.checkAll = checkAll;
        this.recyclerView = recyclerView;
        this.tvAddAll = tvAddAll;
        this.btnAdd = tvAddAll;
        this.checkBox = checkAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; attaching afterwards, when
        // requested, needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_file_add_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileAddGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so after a break it identifies the child whose lookup
        // returned null; lookups after that one are skipped.
        missingId:
        {
            id = R.id.ll_selection;
            LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
            if (llSelection == null) {
                break missingId;
            }

            id = R.id.check_all;
            AppCompatImageView checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add_all;
            AppCompatTextView tvAddAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAll == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The id lookup also finds views that are GONE or INVISIBLE, so hiding this view does
            // not break bind; only removing it from the layout does.
            AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded; the root is cast to LinearLayout, so a
            // different root type throws ClassCastException.
            return new ItemFileAddGroupBinding((LinearLayout) rootView, llSelection, checkAll, recyclerView, tvAddAll, refreshLayout, contentView, emptyView);
        }
        // Uses the resource name, e.g. the name of R.id.empty_view when only that view is absent,
        // to build the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
