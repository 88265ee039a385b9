/*
 * Holds typed references to the views of the fragment_tab_player layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by ID and returns a binding
 * only when all are found; otherwise it throws a NullPointerException naming the first absent ID.
 * Some public fields are second names for one view: categoryList repeats rvCategory, and
 * recyclerView, rvContent and viewPager all repeat vp.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.video.player.easy.downloader.R;

public final class FragmentTabPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final RecyclerView rvCategory;

    /** Same view as rvCategory. */
    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final ViewPager2 vp;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 recyclerView;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 rvContent;

    @NonNull
    public final AppCompatTextView summaryText;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so a binding exists only after bind has found every view; vp is stored into four
     * fields and rvCategory into two.
     */
    private FragmentTabPlayerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTitleBack, @NonNull LinearLayout llAll, @NonNull RecyclerView rvCategory, @NonNull ViewPager2 vp, @NonNull AppCompatTextView summaryText) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.llAll = llAll;
        this.rvCategory = rvCategory;
        this.categoryList = rvCategory;
        this.vp = vp;
        this.recyclerView = vp;
        this.rvContent = vp;
        this.summaryText = summaryText;
        this.viewPager = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so its layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabPlayerBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the ID that failed.
        // Example: with iv_title_back and ll_all present but rv_category absent, the message names
        // rv_category, and later IDs are never checked.
        missingId:
        {
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            id = R.id.summary_text;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new FragmentTabPlayerBinding((LinearLayout) rootView, ivTitleBack, llAll, rvCategory, vp, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
