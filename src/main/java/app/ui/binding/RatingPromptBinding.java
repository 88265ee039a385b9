/*
 * Binds the layout_rating_prompt layout: a ConstraintLayout root holding a confirm TextView, a
 * Lottie animation view and a ScaleRatingBar. bind resolves the three views by id and passes them
 * to the public constructor, which stores the rating bar under two field names holding one object.
 * A missing id raises NullPointerException naming it, and a root that is not a ConstraintLayout
 * raises ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.video.player.easy.downloader.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RatingPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    /**
     * findChildViewById's generic result is cast at assignment. The view under iv_mid must
     * therefore be a LottieAnimationView, or bind fails with ClassCastException at that line.
     */
    @NonNull
    public final LottieAnimationView ivMid;

    @NonNull
    public final ScaleRatingBar ratingbar;

    /** Same view as ratingbar. */
    @NonNull
    public final ScaleRatingBar ratingBar;

    public RatingPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull LottieAnimationView ivMid, @NonNull ScaleRatingBar ratingbar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivMid = ivMid;
        this.ratingbar = ratingbar;
        this.ratingBar = ratingbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent true with a null parent fails in addView, since the view is never
        // attached by the inflater itself.
        View root = inflater.inflate(R.layout.layout_rating_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_mid;
            LottieAnimationView ivMid = ViewBindings.findChildViewById(rootView, id);
            if (ivMid == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            ScaleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            // Built only after all three lookups succeed in the order btn_confirm, iv_mid,
            // ratingbar, so a message naming ratingbar means the first two were found.
            return new RatingPromptBinding((ConstraintLayout) rootView, btnConfirm, ivMid, ratingbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
