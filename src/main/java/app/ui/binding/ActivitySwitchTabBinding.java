/*
 * Binds the activity_switch_tab layout to typed fields. Its root is a RelativeLayout holding
 * icons, tvTitle, tvNormal and tvNotrace, a scroll indicator, the rvTabs list, llEmpty and the
 * flBlock frame. bind finds each child by id in declaration order and, once all are present, calls
 * the private constructor, which also stores the indicator and the list under a second name each.
 * inflate creates the view tree and defers to bind, so a layout missing any of these ids fails
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class ActivitySwitchTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatTextView tvNormal;

    @NonNull
    public final AppCompatTextView tvNotrace;

    /**
     * Declared as plain View, so any view class may carry scroll_indicator; the other fields
     * require their exact declared classes.
     */
    @NonNull
    public final View scrollIndicator;

    /** Same view as scrollIndicator. */
    @NonNull
    public final View indicator;

    @NonNull
    public final RecyclerView rvTabs;

    /** Same view as rvTabs. */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final FrameLayout flBlock;

    private ActivitySwitchTabBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatTextView tvNormal, @NonNull AppCompatTextView tvNotrace, @NonNull View scrollIndicator, @NonNull RecyclerView rvTabs, @NonNull LinearLayout llEmpty, @NonNull FrameLayout flBlock) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivDelete = ivDelete;
        this.ivAdd = ivAdd;
        this.tvNormal = tvNormal;
        this.tvNotrace = tvNotrace;
        this.scrollIndicator = scrollIndicator;
        // indicator and recyclerView are copies of the references just found, not separate
        // lookups, so each pair of names reaches the same view.
        this.indicator = scrollIndicator;
        this.rvTabs = rvTabs;
        this.recyclerView = rvTabs;
        this.llEmpty = llEmpty;
        this.flBlock = flBlock;
    }

    /**
     * Returns the RelativeLayout that bind cast the root to; the narrower type spares callers a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root returns detached and without layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_switch_tab, parent, false);
        // Attaching happens here rather than inside inflate, so bind receives the root whether or
        // not it was attached; parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters only for error reporting: the first null lookup breaks out, and later
            // ids go unchecked.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_notrace;
            AppCompatTextView tvNotrace = ViewBindings.findChildViewById(rootView, id);
            if (tvNotrace == null) {
                break missingId;
            }

            id = R.id.scroll_indicator;
            // Plain View here, so only absence, not class, can fail this lookup.
            View scrollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (scrollIndicator == null) {
                break missingId;
            }

            id = R.id.rv_tabs;
            RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvTabs == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.fl_block;
            FrameLayout flBlock = ViewBindings.findChildViewById(rootView, id);
            if (flBlock == null) {
                break missingId;
            }

            // Requires the layout's top view to be a RelativeLayout; another root class throws
            // ClassCastException here.
            return new ActivitySwitchTabBinding((RelativeLayout) rootView, ivBack, tvTitle, ivDelete, ivAdd, tvNormal, tvNotrace, scrollIndicator, rvTabs, llEmpty, flBlock);
        }
        // Example: with every id present except fl_block, the sequence reaches its last step, id
        // is R.id.fl_block, and the message names it as package:id/fl_block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
