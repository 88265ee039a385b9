package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an already built view pair; there is no bind or inflate, so the caller supplies both
 * views.
 */
public final class SimpleTextBinding implements ViewBinding {
   public final RelativeLayout root;
   public final AppCompatTextView text;

   public SimpleTextBinding(final RelativeLayout root, final AppCompatTextView text) {
      this.root = root;
      this.text = text;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }
}
