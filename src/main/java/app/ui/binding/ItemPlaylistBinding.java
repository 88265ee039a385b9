/*
 * Turns the item_playlist layout into a typed holder for its root LinearLayout plus a thumbnail
 * image, title and duration texts and a Lottie animation view. Either inflate builds the view tree
 * and passes it to bind, or a caller hands bind a tree it already has. bind looks up each child by
 * id, and the private constructor runs only after every lookup has returned a view, so a finished
 * binding holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.video.player.easy.downloader.R;

public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView thumb;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView duration;

    @NonNull
    public final LottieAnimationView lotPlaying;

    private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView thumb, @NonNull AppCompatTextView title, @NonNull AppCompatTextView duration, @NonNull LottieAnimationView lotPlaying) {
        this.rootView = rootView;
        this.thumb = thumb;
        this.title = title;
        this.duration = duration;
        this.lotPlaying = lotPlaying;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When a parent is given, it only lets the
        // root's layout attributes be resolved. Attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it holds the id that came back
        // null. The first missing view in this order is the one reported.
        int id;
        missingId:
        {
            id = R.id.thumb;
            AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.duration;
            AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.lot_playing;
            LottieAnimationView lotPlaying = ViewBindings.findChildViewById(rootView, id);
            if (lotPlaying == null) {
                break missingId;
            }

            return new ItemPlaylistBinding((LinearLayout) rootView, thumb, title, duration, lotPlaying);
        }
        // getResourceName yields the full package:id/name form, so a missing lot_playing view is
        // reported by its resource name rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
