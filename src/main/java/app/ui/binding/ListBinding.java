/*
 * Pairs two containers and reports the first as the root, with layoutType choosing its cast: 0
 * expects a ConstraintLayout and any other value a RecyclerView. A mismatch throws
 * ClassCastException from getRoot. The second container is only stored.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    @NonNull
    public final ViewGroup firstContainer;
    @NonNull
    public final ViewGroup secondContainer;
    public final int layoutType;

    public ListBinding(@NonNull ViewGroup container,
                       @NonNull ViewGroup emptyBinding, int layoutType) {
        this.firstContainer = container;
        this.secondContainer = emptyBinding;
        this.layoutType = layoutType;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) firstContainer;
            default:
                return (RecyclerView) firstContainer;
        }
    }

}
