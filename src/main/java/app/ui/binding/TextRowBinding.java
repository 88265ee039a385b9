/*
 * Holds a RelativeLayout row and its AppCompatTextView and returns the row from getRoot. It is
 * built through the public constructor, which checks neither view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final RelativeLayout root;

    public final AppCompatTextView textView;

    public TextRowBinding(RelativeLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
