/*
 * Holds typed references to the views of the activity_download_guide_content layout. inflate
 * builds the tree and passes its root to bind, which resolves seventeen child IDs in a fixed order
 * and returns a binding only when every one is present, otherwise throwing a NullPointerException
 * that names the first missing ID. Many fields come in pairs that hold one object under two names,
 * such as tvStep1 and image1 or vDot1 and dot1, and vp is held under three names; writing through
 * either name changes the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.video.player.easy.downloader.R;

public final class GuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llTitle;

    @NonNull
    public final LinearLayoutCompat llTry;

    @NonNull
    public final AppCompatTextView tvHint;

    /** Same view as tvHint. */
    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final TextView tvStep1;

    /** Same view as tvStep1. */
    @NonNull
    public final TextView image1;

    @NonNull
    public final TextView tvStep2;

    /** Same view as tvStep2. */
    @NonNull
    public final TextView image2;

    @NonNull
    public final TextView tvStep3;

    /** Same view as tvStep3. */
    @NonNull
    public final TextView image3;

    @NonNull
    public final TextView tvStep4;

    /** Same view as tvStep4. */
    @NonNull
    public final TextView image4;

    @NonNull
    public final AppCompatTextView tvTry;

    /** Same view as tvTry. */
    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final View vDot1;

    /** Same view as vDot1. */
    @NonNull
    public final View dot1;

    @NonNull
    public final View vDot2;

    /** Same view as vDot2. */
    @NonNull
    public final View dot2;

    @NonNull
    public final View vDot3;

    /** Same view as vDot3. */
    @NonNull
    public final View dot3;

    @NonNull
    public final View vDot4;

    /** Same view as vDot4. */
    @NonNull
    public final View dot4;

    @NonNull
    public final View vLine1;

    /** Same view as vLine1. */
    @NonNull
    public final View line1;

    @NonNull
    public final View vLine2;

    /** Same view as vLine2. */
    @NonNull
    public final View line2;

    @NonNull
    public final View vLine3;

    /** Same view as vLine3. */
    @NonNull
    public final View line3;

    @NonNull
    public final ViewPager2 vp;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 viewPager;

    /** Same view as vp. */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Unlike the private constructors of the other bindings here, this one is public, so code can
     * build a GuideBinding from views it already holds without the presence checks that bind
     * performs. Each alias field receives the same argument as its partner, so description is
     * tvHint, image1 is tvStep1, and vp, viewPager and pager are one object.
     */
    public GuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llTitle, @NonNull LinearLayoutCompat llTry, @NonNull AppCompatTextView tvHint, @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull AppCompatTextView tvTry, @NonNull View vDot1, @NonNull View vDot2, @NonNull View vDot3, @NonNull View vDot4, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.llTry = llTry;
        this.tvHint = tvHint;
        this.description = tvHint;
        this.tvStep1 = tvStep1;
        this.image1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.image2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.image3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.image4 = tvStep4;
        this.tvTry = tvTry;
        this.nextButton = tvTry;
        this.vDot1 = vDot1;
        this.dot1 = vDot1;
        this.vDot2 = vDot2;
        this.dot2 = vDot2;
        this.vDot3 = vDot3;
        this.dot3 = vDot3;
        this.vDot4 = vDot4;
        this.dot4 = vDot4;
        this.vLine1 = vLine1;
        this.line1 = vLine1;
        this.vLine2 = vLine2;
        this.line2 = vLine2;
        this.vLine3 = vLine3;
        this.line3 = vLine3;
        this.vp = vp;
        this.viewPager = vp;
        this.pager = vp;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root passed in, which bind takes from its argument rather than looking up by
        // ID.
        return rootView;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater builds no layout params for the root, so its layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attaching happens below only on request, and then
        // parent must not be null. A non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_download_guide_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so when a lookup returns null and the block is
        // left by break, id still names the view that was not found; the lookups stop at the first
        // failure.
        missingId:
        {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_try;
            LinearLayoutCompat llTry = ViewBindings.findChildViewById(rootView, id);
            if (llTry == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The four step views are looked up in number order, so if tv_step2 and tv_step4 were
            // both absent, only tv_step2 would be reported.
            id = R.id.tv_step1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_step4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tv_try;
            // tvTry is found as AppCompatTextView; a view of an unrelated class under tv_try fails
            // with ClassCastException at this assignment rather than with the missing-view error.
            AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
            if (tvTry == null) {
                break missingId;
            }

            id = R.id.v_dot1;
            View vDot1 = ViewBindings.findChildViewById(rootView, id);
            if (vDot1 == null) {
                break missingId;
            }

            id = R.id.v_dot2;
            View vDot2 = ViewBindings.findChildViewById(rootView, id);
            if (vDot2 == null) {
                break missingId;
            }

            id = R.id.v_dot3;
            View vDot3 = ViewBindings.findChildViewById(rootView, id);
            if (vDot3 == null) {
                break missingId;
            }

            id = R.id.v_dot4;
            View vDot4 = ViewBindings.findChildViewById(rootView, id);
            if (vDot4 == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast requires the root to be
            // a LinearLayoutCompat.
            return new GuideBinding((LinearLayoutCompat) rootView, ivBack, llTitle, llTry, tvHint, tvStep1, tvStep2, tvStep3, tvStep4, tvTry, vDot1, vDot2, vDot3, vDot4, vLine1, vLine2, vLine3, vp);
        }
        // getResourceName gives the package:type/entry form of the failing ID, for example ending
        // in id/v_line2 when that view is the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
