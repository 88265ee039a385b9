/*
 * View binding for activity_bookmark: inflate() expands the layout without attaching it,
 * optionally adds it to a parent, and then bind() looks up each required child by id and stores it
 * in a final field. bind() checks the children in a fixed order and stops at the first one that is
 * absent, turning its id into a resource name for the NullPointerException message. The root
 * RelativeLayout is reachable both through getRoot() and through the public rootCopy field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.video.player.easy.downloader.R;

public final class ActivityBookmarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout as rootView, giving callers a public field for the root
     * alongside getRoot().
     */
    @NonNull
    public final RelativeLayout rootCopy;

    @NonNull
    public final LinearLayout clTitleBar;

    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    public final AppCompatTextView tvBookmark;

    @NonNull
    public final AppCompatTextView tvHistory;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final LinearLayout clEdtTitle;

    @NonNull
    public final AppCompatTextView tvEdtCancel;

    @NonNull
    public final ViewPager2 vp;

    @NonNull
    public final LinearLayout clEdtBom;

    @NonNull
    public final AppCompatTextView tvMove;

    @NonNull
    public final AppCompatTextView tvDelete;

    /**
     * The constructor is private, so instances come only from bind(), after every child lookup has
     * succeeded; rootView fills both rootView and rootCopy.
     */
    private ActivityBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clTitleBar, @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatTextView tvBookmark, @NonNull AppCompatTextView tvHistory, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout clEdtTitle, @NonNull AppCompatTextView tvEdtCancel, @NonNull ViewPager2 vp, @NonNull LinearLayout clEdtBom, @NonNull AppCompatTextView tvMove, @NonNull AppCompatTextView tvDelete) {
        this.rootView = rootView;
        this.rootCopy = rootView;
        this.clTitleBar = clTitleBar;
        this.ivTitleBack = ivTitleBack;
        this.tvBookmark = tvBookmark;
        this.tvHistory = tvHistory;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.clEdtTitle = clEdtTitle;
        this.tvEdtCancel = tvEdtCancel;
        this.vp = vp;
        this.clEdtBom = clEdtBom;
        this.tvMove = tvMove;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's own layout_ attributes have no parent
     * LayoutParams to become; the caller attaches the view later.
     */
    @NonNull
    public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build LayoutParams for the parent's type
        // while returning the layout root itself, which bind() needs; attaching here would return
        // the parent instead.
        View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this labeled block leaves id naming the
        // missing child, and the code after the block reports it; reaching the return means every
        // child was found.
        missingId:
        {
            // Order matters only for the error: with cl_title_bar and tv_delete both missing, the
            // exception names cl_title_bar, the first one checked.
            id = R.id.cl_title_bar;
            LinearLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.tv_bookmark;
            AppCompatTextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
            if (tvBookmark == null) {
                break missingId;
            }

            id = R.id.tv_history;
            AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.cl_edt_title;
            LinearLayout clEdtTitle = ViewBindings.findChildViewById(rootView, id);
            if (clEdtTitle == null) {
                break missingId;
            }

            id = R.id.tv_edt_cancel;
            AppCompatTextView tvEdtCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvEdtCancel == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            id = R.id.cl_edt_bom;
            LinearLayout clEdtBom = ViewBindings.findChildViewById(rootView, id);
            if (clEdtBom == null) {
                break missingId;
            }

            id = R.id.tv_move;
            AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityBookmarkBinding((RelativeLayout) rootView, clTitleBar, ivTitleBack, tvBookmark, tvHistory, ivAdd, ivDelete, clEdtTitle, tvEdtCancel, vp, clEdtBom, tvMove, tvDelete);
        }
        // Turns the numeric id into a name of the form package:id/name, so a missing tv_move shows
        // in the message as a name ending in id/tv_move.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
