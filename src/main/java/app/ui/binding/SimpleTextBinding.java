/*
 * Binds a RelativeLayout root and its btn_cancel text view, using the androidx ViewBindings helper
 * for the lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.player.easy.downloader.R;

/**
 * Holds a view pair: a RelativeLayout root and its one text view (the cancel button of
 * dialog_detect_loading).
 */
public final class SimpleTextBinding implements ViewBinding {
   public final RelativeLayout root;
   public final AppCompatTextView text;
   /** Same view as text. */
   public final AppCompatTextView btnCancel;

   public SimpleTextBinding(final RelativeLayout root, final AppCompatTextView text) {
      this.root = root;
      this.text = text;
      this.btnCancel = text;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }

   @NonNull
   public static SimpleTextBinding bind(@NonNull View view) {
      // The generic result is cast to AppCompatTextView at assignment, so a different view type at
      // btn_cancel throws ClassCastException.
      AppCompatTextView text = ViewBindings.findChildViewById(view, R.id.btn_cancel);
      if (text == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_cancel)));
      }
      // The root cast runs after the child lookup and throws ClassCastException if view is not a
      // RelativeLayout.
      return new SimpleTextBinding((RelativeLayout) view, text);
   }
}
