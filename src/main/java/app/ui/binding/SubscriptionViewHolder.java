/*
 * Maps the activity_vip screen onto typed fields: a title bar with close and restore controls,
 * three repeated card groups, four images and four more texts. inflate builds the tree and passes
 * its root to bind. bind resolves 26 child views in a fixed order, stops at the first absent one,
 * and otherwise calls the private constructor. That constructor also fills nine alias fields that
 * point at views already held under their layout names, so code using either name works on the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.widget.GradientTextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

/**
 * Implements ViewBinding and extends no other class, so it holds view references and nothing else;
 * one instance belongs to one inflated tree.
 */
public final class SubscriptionViewHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTitleBar;

    /**
     * No listeners are set anywhere in this binding; click handling for ivClose and tvRestore has
     * to be attached by the code using it.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvRestore;

    /**
     * Each card is a group of five fields in the same order: a ConstraintLayout container, a
     * GradientTextView start text, an end text, an off text and a Lottie animation. Cards are
     * numbered 0 to 2 here but their animations 1 to 3, so card 0 sits next to plan1Animation.
     */
    @NonNull
    public final ConstraintLayout clItem0;

    /**
     * Declared as GradientTextView, so bind fails with ClassCastException if the layout puts a
     * plain text view under this id.
     */
    @NonNull
    public final GradientTextView tvItem0Start;

    @NonNull
    public final AppCompatTextView tvItem0End;

    @NonNull
    public final AppCompatTextView tvOff0;

    @NonNull
    public final LottieAnimationView plan1Animation;

    @NonNull
    public final ConstraintLayout clItem1;

    @NonNull
    public final GradientTextView tvItem1Start;

    @NonNull
    public final AppCompatTextView tvItem1End;

    @NonNull
    public final AppCompatTextView tvOff1;

    @NonNull
    public final LottieAnimationView plan2Animation;

    @NonNull
    public final ConstraintLayout clItem2;

    @NonNull
    public final GradientTextView tvItem2Start;

    @NonNull
    public final AppCompatTextView tvItem2End;

    @NonNull
    public final AppCompatTextView tvOff2;

    @NonNull
    public final LottieAnimationView plan3Animation;

    /**
     * Four images numbered 0 to 3, one more than there are cards, so they do not pair one to one
     * with clItem0 to clItem2.
     */
    @NonNull
    public final AppCompatImageView ivGou0;

    @NonNull
    public final AppCompatImageView ivGou1;

    @NonNull
    public final AppCompatImageView ivGou2;

    @NonNull
    public final AppCompatImageView ivGou3;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvBom;

    @NonNull
    public final AppCompatTextView tvPay;

    /**
     * The only one of tvDesc, tvBom, tvPay and tvBomSucceed that has no second name.
     */
    @NonNull
    public final AppCompatTextView tvBomSucceed;

    /** Same view as clItem0. */
    @NonNull
    public final ConstraintLayout plan1Background;

    /** Same view as clItem1. */
    @NonNull
    public final ConstraintLayout plan2Background;

    /** Same view as clItem2. */
    @NonNull
    public final ConstraintLayout plan3Background;

    /** Same view as tvOff0. */
    @NonNull
    public final AppCompatTextView plan1Badge;

    /** Same view as tvOff1. */
    @NonNull
    public final AppCompatTextView plan2Badge;

    /** Same view as tvOff2. */
    @NonNull
    public final AppCompatTextView plan3Badge;

    /** Same view as tvDesc. */
    @NonNull
    public final AppCompatTextView planIntroText;

    /** Same view as tvBom. */
    @NonNull
    public final AppCompatTextView ruleText;

    /** Same view as tvPay. */
    @NonNull
    public final AppCompatTextView bottomText;

    /**
     * Private and reached only from bind, so the 26 view arguments are always non-null results of
     * a successful lookup; the parameter order matches the order bind finds them in.
     */
    private SubscriptionViewHolder(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitleBar, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvRestore, @NonNull ConstraintLayout clItem0, @NonNull GradientTextView tvItem0Start, @NonNull AppCompatTextView tvItem0End, @NonNull AppCompatTextView tvOff0, @NonNull LottieAnimationView plan1Animation, @NonNull ConstraintLayout clItem1, @NonNull GradientTextView tvItem1Start, @NonNull AppCompatTextView tvItem1End, @NonNull AppCompatTextView tvOff1, @NonNull LottieAnimationView plan2Animation, @NonNull ConstraintLayout clItem2, @NonNull GradientTextView tvItem2Start, @NonNull AppCompatTextView tvItem2End, @NonNull AppCompatTextView tvOff2, @NonNull LottieAnimationView plan3Animation, @NonNull AppCompatImageView ivGou0, @NonNull AppCompatImageView ivGou1, @NonNull AppCompatImageView ivGou2, @NonNull AppCompatImageView ivGou3, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvBom, @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvBomSucceed) {
        this.rootView = rootView;
        this.clTitleBar = clTitleBar;
        this.ivClose = ivClose;
        this.tvRestore = tvRestore;
        this.clItem0 = clItem0;
        this.tvItem0Start = tvItem0Start;
        this.tvItem0End = tvItem0End;
        this.tvOff0 = tvOff0;
        this.plan1Animation = plan1Animation;
        this.clItem1 = clItem1;
        this.tvItem1Start = tvItem1Start;
        this.tvItem1End = tvItem1End;
        this.tvOff1 = tvOff1;
        this.plan2Animation = plan2Animation;
        this.clItem2 = clItem2;
        this.tvItem2Start = tvItem2Start;
        this.tvItem2End = tvItem2End;
        this.tvOff2 = tvOff2;
        this.plan3Animation = plan3Animation;
        this.ivGou0 = ivGou0;
        this.ivGou1 = ivGou1;
        this.ivGou2 = ivGou2;
        this.ivGou3 = ivGou3;
        this.tvDesc = tvDesc;
        this.tvBom = tvBom;
        this.tvPay = tvPay;
        this.tvBomSucceed = tvBomSucceed;
        // Aliases shift the index by one: clItem0 becomes plan1Background, so for example tvOff1
        // is also plan2Badge and clItem2 is also plan3Background, while the three text aliases
        // share the objects of tvDesc, tvBom and tvPay.
        this.plan1Background = clItem0;
        this.plan2Background = clItem1;
        this.plan3Background = clItem2;
        this.plan1Badge = tvOff0;
        this.plan2Badge = tvOff1;
        this.plan3Badge = tvOff2;
        this.planIntroText = tvDesc;
        this.ruleText = tvBom;
        this.bottomText = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, which is the view bind was called
        // with.
        return rootView;
    }

    @NonNull
    public static SubscriptionViewHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot itself, for
        // instance with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container type, while
        // attach false keeps inflate returning this layout's root instead of the parent.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionViewHolder bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the labeled block it still
        // names the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first missing view: if cl_title_bar and
            // iv_close exist but tv_restore does not, the third lookup breaks out and the
            // exception names tv_restore.
            id = R.id.cl_title_bar;
            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_restore;
            AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            // Start of the first card group; the same five lookups repeat for cl_item1 and
            // cl_item2 with the card index raised by one and the animation index one above it.
            id = R.id.cl_item0;
            ConstraintLayout clItem0 = ViewBindings.findChildViewById(rootView, id);
            if (clItem0 == null) {
                break missingId;
            }

            id = R.id.tv_item0_start;
            GradientTextView tvItem0Start = ViewBindings.findChildViewById(rootView, id);
            if (tvItem0Start == null) {
                break missingId;
            }

            id = R.id.tv_item0_end;
            AppCompatTextView tvItem0End = ViewBindings.findChildViewById(rootView, id);
            if (tvItem0End == null) {
                break missingId;
            }

            id = R.id.tv_off0;
            AppCompatTextView tvOff0 = ViewBindings.findChildViewById(rootView, id);
            if (tvOff0 == null) {
                break missingId;
            }

            // plan1Animation is looked up between tvOff0 and cl_item1, so a missing animation
            // stops bind before any second-card view is searched.
            id = R.id.plan1_animation;
            LottieAnimationView plan1Animation = ViewBindings.findChildViewById(rootView, id);
            if (plan1Animation == null) {
                break missingId;
            }

            id = R.id.cl_item1;
            ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
            if (clItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item1_start;
            GradientTextView tvItem1Start = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1Start == null) {
                break missingId;
            }

            id = R.id.tv_item1_end;
            AppCompatTextView tvItem1End = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1End == null) {
                break missingId;
            }

            id = R.id.tv_off1;
            AppCompatTextView tvOff1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOff1 == null) {
                break missingId;
            }

            id = R.id.plan2_animation;
            LottieAnimationView plan2Animation = ViewBindings.findChildViewById(rootView, id);
            if (plan2Animation == null) {
                break missingId;
            }

            id = R.id.cl_item2;
            ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
            if (clItem2 == null) {
                break missingId;
            }

            id = R.id.tv_item2_start;
            GradientTextView tvItem2Start = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2Start == null) {
                break missingId;
            }

            id = R.id.tv_item2_end;
            AppCompatTextView tvItem2End = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2End == null) {
                break missingId;
            }

            id = R.id.tv_off2;
            AppCompatTextView tvOff2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOff2 == null) {
                break missingId;
            }

            id = R.id.plan3_animation;
            LottieAnimationView plan3Animation = ViewBindings.findChildViewById(rootView, id);
            if (plan3Animation == null) {
                break missingId;
            }

            id = R.id.iv_gou0;
            AppCompatImageView ivGou0 = ViewBindings.findChildViewById(rootView, id);
            if (ivGou0 == null) {
                break missingId;
            }

            id = R.id.iv_gou1;
            AppCompatImageView ivGou1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGou1 == null) {
                break missingId;
            }

            id = R.id.iv_gou2;
            AppCompatImageView ivGou2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGou2 == null) {
                break missingId;
            }

            id = R.id.iv_gou3;
            AppCompatImageView ivGou3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGou3 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_bom;
            AppCompatTextView tvBom = ViewBindings.findChildViewById(rootView, id);
            if (tvBom == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every one of the 26 views was found.
            id = R.id.tv_bom_succeed;
            AppCompatTextView tvBomSucceed = ViewBindings.findChildViewById(rootView, id);
            if (tvBomSucceed == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root element in activity_vip fails
            // here with ClassCastException after all lookups succeeded.
            return new SubscriptionViewHolder((LinearLayout) rootView, clTitleBar, ivClose, tvRestore, clItem0, tvItem0Start, tvItem0End, tvOff0, plan1Animation, clItem1, tvItem1Start, tvItem1End, tvOff1, plan2Animation, clItem2, tvItem2Start, tvItem2End, tvOff2, plan3Animation, ivGou0, ivGou1, ivGou2, ivGou3, tvDesc, tvBom, tvPay, tvBomSucceed);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
