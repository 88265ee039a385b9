/*
 * Binds a LinearLayoutCompat root holding a LottieAnimationView, iv_empty, and an
 * AppCompatTextView, tv_empty. inflate creates item_download_head and passes it to bind, which
 * checks both ids and builds the binding with type 4. type drives getRoot: 1 and 2 cast rootLayout
 * to ConstraintLayout, and every other value returns it through getContainer as a
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.video.player.easy.downloader.R;

@SuppressWarnings({"unused"})
public final class EmptyStateBinding implements ViewBinding {
    // Selects which kind of root layout rootLayout holds
    public final int type;
    public final ViewGroup rootLayout;

    // Declared as Object, but bind stores a LottieAnimationView here, so callers cast before using
    // it.
    public final Object EmptyAnimation;

    public final View emptyText;

    public EmptyStateBinding(ViewGroup rootLayout, Object emptyAnimation, View emptyText, int type) {
        this.type = type;
        this.rootLayout = rootLayout;
        EmptyAnimation = emptyAnimation;
        this.emptyText = emptyText;
    }

    @NonNull
    public LinearLayoutCompat getContainer() {
        // Both paths cast the same way, so any type yields rootLayout as a LinearLayoutCompat. A
        // rootLayout of another ViewGroup class throws ClassCastException.
        switch (type) {
            case 3:
                return (LinearLayoutCompat) rootLayout;
        }
        return (LinearLayoutCompat) rootLayout;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            id = R.id.iv_empty;
            LottieAnimationView emptyAnimation = (LottieAnimationView) aa.g_2.E(id, view);
            if (emptyAnimation == null) break missingId;

            id = R.id.tv_empty;
            AppCompatTextView emptyText = (AppCompatTextView) aa.g_2.E(id, view);
            if (emptyText == null) break missingId;

            // Casting view to LinearLayoutCompat makes bind reject other root classes. Fixing type
            // at 4 sends getRoot down its default branch.
            return new EmptyStateBinding((LinearLayoutCompat) view, emptyAnimation, emptyText, 4);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 1:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 0:
                return getContainer();
            case 3:
                return getContainer();
        }
        return getContainer();
    }

    /** Inflates item_download_head, the download list's header row. */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches by hand only when asked and validates afterwards in bind. A missing child
        // therefore throws after the view has already been added to parent.
        View root = inflater.inflate(R.layout.item_download_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
