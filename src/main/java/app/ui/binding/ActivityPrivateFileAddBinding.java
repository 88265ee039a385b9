/*
 * Binds the activity_private_file_add layout: a LinearLayout root with llTitle, its back icon, a
 * RecyclerView and a ViewPager2. bind finds these four children by id in order and passes them to
 * the private constructor, which also copies the pager into three more fields. A missing child
 * stops bind with a NullPointerException naming its id. inflate only builds the tree before
 * delegating to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.video.player.easy.downloader.R;

public final class ActivityPrivateFileAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final ViewPager2 vp;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 viewPager;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 pager;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 rvContent;

    private ActivityPrivateFileAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatImageView ivTitleBack, @NonNull RecyclerView rvCategory, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivTitleBack = ivTitleBack;
        this.rvCategory = rvCategory;
        this.vp = vp;
        // viewPager, pager and rvContent need no lookup or id of their own; an adapter or callback
        // set through any of the four names lands on one ViewPager2.
        this.viewPager = vp;
        this.pager = vp;
        this.rvContent = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateFileAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateFileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the root is added to parent here, so parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.activity_private_file_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateFileAddBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.vp;
            // Assigning to ViewPager2 casts the found view, so another class under R.id.vp throws
            // ClassCastException rather than reaching the missing-id path.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new ActivityPrivateFileAddBinding((LinearLayout) rootView, llTitle, ivTitleBack, rvCategory, vp);
        }
        // Reached only by a break, with id left at the lookup that failed; for example, a layout
        // lacking rv_category reports that name and never reaches vp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
