/*
 * Binds the player_item row layout. Its RelativeLayout root holds a background RelativeLayout,
 * icon and more-button images, title, duration, divider, size and percent text, and a progress bar
 * inside a LinearLayout. bind finds the ten children by id and calls the RelativeLayout
 * constructor, which forwards to the general ViewGroup constructor with its arguments reordered.
 * Fields are typed as ViewGroup and TextView rather than the concrete classes, so the general
 * constructor can also take other root and background containers and plain TextViews for the
 * divider and percent.
 */
package app.ui.binding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

public final class PlayerItemBinding implements ViewBinding {
    /**
     * Declared as ViewGroup so one field type serves both constructors; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final ViewGroup rootView;

    /**
     * Background container. It is a RelativeLayout when built from bind but can be any ViewGroup
     * through the public general constructor, so code that needs RelativeLayout features must
     * cast.
     */
    @NonNull
    public final ViewGroup rlBg;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDuring;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final LinearLayout llPrg;

    @NonNull
    public final ProgressBar prg;

    @NonNull
    public final TextView tvPercent;

    /**
     * Serves callers holding the concrete types from player_item and only reorders its arguments
     * into the general constructor's order. For example, ivIcon moves from third to second and
     * tvTitle from fifth to last. A mistake in that order would still compile and silently swap
     * views of the same type, such as ivIcon and ivMore.
     */
    public PlayerItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDuring, @NonNull AppCompatTextView tvDivider, @NonNull AppCompatTextView tvSize, @NonNull LinearLayout llPrg, @NonNull ProgressBar prg, @NonNull AppCompatTextView tvPercent) {
        this(rootView, ivIcon, ivMore, llPrg, prg, rlBg, tvDivider, tvDuring, tvPercent, tvSize, tvTitle);
    }

    /** The grid row's binding (item_video_grid: a ConstraintLayout root that is also the row background). */
    public PlayerItemBinding(@NonNull ViewGroup rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMore, @NonNull LinearLayout llPrg, @NonNull ProgressBar prg, @NonNull ViewGroup rlBg, @NonNull TextView tvDivider, @NonNull AppCompatTextView tvDuring, @NonNull TextView tvPercent, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.tvDuring = tvDuring;
        this.tvDivider = tvDivider;
        this.tvSize = tvSize;
        this.llPrg = llPrg;
        this.prg = prg;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates player_item, so the result always takes the RelativeLayout path in bind below.
        View root = inflater.inflate(R.layout.player_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_during;
            AppCompatTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            // tv_divider is looked up as AppCompatTextView to match the RelativeLayout
            // constructor, although the field only needs a TextView.
            AppCompatTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_size;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.ll_prg;
            LinearLayout llPrg = ViewBindings.findChildViewById(rootView, id);
            if (llPrg == null) {
                break missingId;
            }

            id = R.id.prg;
            ProgressBar prg = ViewBindings.findChildViewById(rootView, id);
            if (prg == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // The cast to RelativeLayout selects the first constructor. A ClassCastException here
            // means the root is another ViewGroup, which the general constructor would accept if
            // called directly.
            return new PlayerItemBinding((RelativeLayout) rootView, rlBg, ivIcon, ivMore, tvTitle, tvDuring, tvDivider, tvSize, llPrg, prg, tvPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
