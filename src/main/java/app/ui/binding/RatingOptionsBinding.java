/*
 * Binds the layout_rating_options layout, a ConstraintLayout root with two TextView buttons found
 * by btn_good and btn_not_good. bind checks that both exist and then builds the binding. The
 * constructor is public, so the binding can also be made from existing views without those checks.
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
import com.video.player.easy.downloader.R;

public final class RatingOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain TextView, so the layout may use TextView or any subclass under this id.
     */
    @NonNull
    public final TextView btnGood;

    @NonNull
    public final TextView btnNotGood;

    public RatingOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGood, @NonNull TextView btnNotGood) {
        this.rootView = rootView;
        this.btnGood = btnGood;
        this.btnNotGood = btnNotGood;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rating_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_good;
            // findChildViewById returns null rather than throwing when no view below the root
            // carries the id, and this null check turns that into a jump to the error path.
            TextView btnGood = ViewBindings.findChildViewById(rootView, id);
            if (btnGood == null) {
                break missingId;
            }

            id = R.id.btn_not_good;
            TextView btnNotGood = ViewBindings.findChildViewById(rootView, id);
            if (btnNotGood == null) {
                break missingId;
            }

            return new RatingOptionsBinding((ConstraintLayout) rootView, btnGood, btnNotGood);
        }
        // Resolves the id still held from the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
