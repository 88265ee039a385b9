/*
 * Wraps an already inflated ConstraintLayout as a ViewBinding, and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
   public final ConstraintLayout root;

   public ConstraintRootBinding(final ConstraintLayout root) {
      this.root = root;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }
}
