/*
 * Inflates dialog_download_success and binds its title, name text, play text and ad container
 * under a LinearLayoutCompat root. Both inflate overloads go through the two-argument form, which
 * inflates detached and calls bind. bind needs five children in a fixed order and throws on the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class DownloadSuccessDialogBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat root;
   @NonNull
   public final RelativeLayout adLayout;
   @NonNull
   public final AppCompatTextView name;
   @NonNull
   public final AppCompatTextView play;

   /** Same views as adLayout and play, under the names the dialogs use. */
   public final RelativeLayout rlAd;
   public final AppCompatTextView tvPlay;
   @NonNull
   public final AppCompatTextView title;

   public DownloadSuccessDialogBinding(
      @NonNull final LinearLayoutCompat root,
      @NonNull final RelativeLayout adLayout,
      @NonNull final AppCompatTextView name,
      @NonNull final AppCompatTextView play,
      @NonNull final AppCompatTextView title
   ) {
      this.root = root;
      this.adLayout = adLayout;
      this.name = name;
      this.play = play;
      this.rlAd = adLayout;
      this.tvPlay = play;
      this.title = title;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }

   @NonNull
   public static DownloadSuccessDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
      final View root = inflater.inflate(R.layout.dialog_download_success, parent, false);
      return bind(root);
   }

   @NonNull
   public static DownloadSuccessDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
         final boolean attachToParent) {
      // This overload always inflates detached and then adds the root itself, so binding.root is
      // the inflated view whether or not it is attached.
      DownloadSuccessDialogBinding binding = inflate(inflater, parent);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true. addView reuses the layout params
         // that inflation built against this parent.
         parent.addView(binding.root);
      }
      return binding;
   }

   @NonNull
   private static DownloadSuccessDialogBinding bind(@NonNull final View rootView) {
      // The check icon must exist for binding to succeed, yet it is not passed to the constructor,
      // so the binding has no field for it.
      int id = R.id.iv_check;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (icon != null) {
         id = R.id.rl_ad;
         RelativeLayout ad = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
         if (ad != null) {
            id = R.id.tv_name;
            AppCompatTextView name = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (name != null) {
               id = R.id.tv_play;
               AppCompatTextView play = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
               if (play != null) {
                  id = R.id.tv_title;
                  AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                  if (title != null) {
                     return new DownloadSuccessDialogBinding(
                        (LinearLayoutCompat) rootView,
                        ad,
                        name,
                        play,
                        title
                     );
                  }
               }
            }
         }
      }

      // id still holds the last ID tried, so the message names the first missing view in the order
      // iv_check, rl_ad, tv_name, tv_play, tv_title.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
         .getResourceName(id)));
   }
}
