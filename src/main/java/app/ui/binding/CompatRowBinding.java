/*
 * Wraps the item_blank layout as a LinearLayoutCompat root plus one required child, content.
 * inflate creates and checks the views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.player.easy.downloader.R;

public final class CompatRowBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final View content;

    public CompatRowBinding(LinearLayoutCompat root, View content) {
        this.root = root;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates item_blank, a spacer row whose content view the holder sizes. */
    @NonNull
    public static CompatRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout params, and then adds the view by hand
        // when asked. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing content view throws only after the row has
        // already been attached to parent.
        View content = ViewBindings.findChildViewById(root, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content)));
        }
        return new CompatRowBinding((LinearLayoutCompat) root, content);
    }
}
