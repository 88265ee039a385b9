/*
 * Inflates item_player_category and binds its background container and category text under a
 * LinearLayoutCompat root. Both inflate overloads end in bind, which requires ll_bg and
 * tv_category and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class PlayerCategoryBinding implements ViewBinding {
   public final LinearLayoutCompat root;
   public final LinearLayoutCompat background;
   public final AppCompatTextView category;

   public PlayerCategoryBinding(
           final LinearLayoutCompat root,
           final LinearLayoutCompat background,
           final AppCompatTextView category
   ) {
      this.root = root;
      this.background = background;
      this.category = category;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }

   @NonNull
   public static PlayerCategoryBinding inflate(
           @NonNull final LayoutInflater inflater,
           @NonNull final ViewGroup parent
   ) {
      // parent only supplies layout params here; the row is returned detached.
      final View root = inflater.inflate(R.layout.item_player_category, parent, false);
      return bind(root);
   }

   @NonNull
   public static PlayerCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_player_category, parent, attachToParent);
      // With attachToParent true the inflater returns parent, so the row is taken as the parent's
      // last child. parent must then be non-null, although this parameter is not marked @NonNull.
      return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
   }

   @NonNull
   private static PlayerCategoryBinding bind(@NonNull final View rootView) {
      int id = R.id.ll_bg;
      LinearLayoutCompat bg = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
      if (bg != null) {
         id = R.id.tv_category;
         AppCompatTextView tv = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
         if (tv != null) {
            // The root cast throws ClassCastException if the layout's root is not a
            // LinearLayoutCompat.
            return new PlayerCategoryBinding((LinearLayoutCompat) rootView, bg, tv);
         }
      }

      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
   }
}
