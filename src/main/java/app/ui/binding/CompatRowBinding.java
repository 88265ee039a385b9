package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a row's root layout and one content view of any type.
 */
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
}
