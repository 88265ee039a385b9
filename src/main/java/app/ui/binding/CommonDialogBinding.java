/*
 * Inflates the dialog_common layout and binds its title, description, cancel and confirm views
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the four children
 * in a fixed nested order and constructs the binding only when all are present, otherwise it
 * throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class CommonDialogBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView cancelButton;
   public final TextView confirmButton;
   public final AppCompatTextView description;
   public final AppCompatTextView title;
   /** Same views as cancelButton and confirmButton, under the names the dialogs use. */
   public final TextView btnCancel;
   public final TextView btnConfirm;

   public CommonDialogBinding(
      final ConstraintLayout root,
      final TextView cancelButton,
      final TextView confirmButton,
      final AppCompatTextView description,
      final AppCompatTextView title
   ) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.btnCancel = cancelButton;
      this.btnConfirm = confirmButton;
      this.description = description;
      this.title = title;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }

   @NonNull
   public static CommonDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
      // Passing parent with attachToRoot false builds the root's layout params for that parent but
      // leaves the view detached; parent may be null here.
      final View root = inflater.inflate(R.layout.dialog_common, parent, false);
      return bind(root);
   }

   @NonNull
   public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      final View root = inflater.inflate(R.layout.dialog_common, parent, attachToParent);
      // When attaching, LayoutInflater returns the parent rather than the inflated view, so the
      // new view is taken as the parent's last child. For example, a parent that held two children
      // gets the dialog at index 2. parent must then be non-null, or getChildCount throws
      // NullPointerException.
      return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
   }

   @NonNull
   private static CommonDialogBinding bind(@NonNull final View rootView) {
      // id is reassigned before each lookup, so whichever check fails, the exception names that
      // view: btn_cancel, btn_confirm, tv_desc, then tv_title.
      int id = R.id.btn_cancel;
      TextView cancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cancel != null) {
         id = R.id.btn_confirm;
         TextView confirm = (TextView) ViewFinder.findChildViewById(id, rootView);
         if (confirm != null) {
            id = R.id.tv_desc;
            AppCompatTextView desc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (desc != null) {
               id = R.id.tv_title;
               AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
               if (title != null) {
                  return new CommonDialogBinding((ConstraintLayout) rootView, cancel, confirm, desc, title);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
         .getResourceName(id)));
   }
}
