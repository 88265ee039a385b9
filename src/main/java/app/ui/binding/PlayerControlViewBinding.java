/*
 * Binds an already inflated player control overlay: position and duration texts, the progress bar,
 * rewind, fast-forward, lock and orientation buttons, a Lottie play/pause animation, a shade view
 * and the centre button row, all under a RelativeLayout root. bind looks up each child in turn and
 * throws on the first one missing, so a returned binding has every field set. The constructor
 * stores each view that has an exo-prefixed alias under both names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

/**
 * Binding over a player control layout that mixes media3 IDs with app IDs; all eleven children are
 * required.
 */
public final class PlayerControlViewBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;
   @NonNull
   public final AppCompatTextView durationText;
   @NonNull
   public final AppCompatImageView fastForwardButton;
   @NonNull
   public final AppCompatImageView lockButton;
   @NonNull
   public final AppCompatImageView orientationButton;
   @NonNull
   public final AppCompatTextView positionText;
   @NonNull
   public final DefaultTimeBar progressBar;
   @NonNull
   public final AppCompatImageView rewindButton;
   @NonNull
   public final com.airbnb.lottie.LottieAnimationView playPauseAnimation;
   @NonNull
   public final View shade;
   /** Same view as positionText. */
   @NonNull
   public final AppCompatTextView exoPosition;
   /** Same view as durationText. */
   @NonNull
   public final AppCompatTextView exoDuration;
   /** Same view as progressBar. */
   @NonNull
   public final DefaultTimeBar exoProgress;
   /** Same view as playPauseAnimation. */
   @NonNull
   public final com.airbnb.lottie.LottieAnimationView lotExoPlayPause;
   /** Same view as rewindButton. */
   @NonNull
   public final AppCompatImageView exoRew2;
   /** Same view as fastForwardButton. */
   @NonNull
   public final AppCompatImageView exoFfwd2;
   /** Same view as orientationButton. */
   @NonNull
   public final AppCompatImageView exoPlayOrientation;
   /** Same view as lockButton. */
   @NonNull
   public final AppCompatImageView exoPlayLock;
   /** The centre row of buttons, hidden while the screen is locked. */
   @NonNull
   public final LinearLayout clExoButtonContain;

   public PlayerControlViewBinding(
           @NonNull RelativeLayout root,
           @NonNull AppCompatTextView durationText,
           @NonNull AppCompatImageView fastForwardButton,
           @NonNull AppCompatImageView lockButton,
           @NonNull AppCompatImageView orientationButton,
           @NonNull AppCompatTextView positionText,
           @NonNull DefaultTimeBar progressBar,
           @NonNull AppCompatImageView rewindButton,
           @NonNull com.airbnb.lottie.LottieAnimationView playPauseAnimation,
           @NonNull View shade,
           @NonNull LinearLayout clExoButtonContain
   ) {
      this.root = root;
      this.durationText = durationText;
      this.fastForwardButton = fastForwardButton;
      this.lockButton = lockButton;
      this.orientationButton = orientationButton;
      this.positionText = positionText;
      this.progressBar = progressBar;
      this.rewindButton = rewindButton;
      this.playPauseAnimation = playPauseAnimation;
      this.shade = shade;
      this.exoPosition = positionText;
      this.exoDuration = durationText;
      this.exoProgress = progressBar;
      this.lotExoPlayPause = playPauseAnimation;
      this.exoRew2 = rewindButton;
      this.exoFfwd2 = fastForwardButton;
      this.exoPlayOrientation = orientationButton;
      this.exoPlayLock = lockButton;
      this.clExoButtonContain = clExoButtonContain;
   }

   @NonNull
   @Override
   public View getRoot() {
      return root;
   }

   /**
    * view must be the control layout's root itself, since it is cast to RelativeLayout after all
    * lookups succeed. Children are checked in the order duration, fast-forward, lock, orientation,
    * position, progress, rewind, play/pause, shade, centre row.
    */
   @NonNull
   public static PlayerControlViewBinding bind(@NonNull View view) {
      // The imported R is media3's, so the unqualified IDs for duration, position and progress are
      // media3 IDs that the layout must use. The other seven IDs come from the app's own R,
      // written out in full.
      int id = R.id.exo_duration;
      AppCompatTextView exo_duration = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
      if (exo_duration == null) throw npe(view, id);

      id = com.video.player.easy.downloader.R.id.exo_ffwd2;
      AppCompatImageView exo_ffwd2 = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
      if (exo_ffwd2 == null) throw npe(view, id);

      id = com.video.player.easy.downloader.R.id.exo_play_lock;
      AppCompatImageView exo_play_lock = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
      if (exo_play_lock == null) throw npe(view, id);

      id = com.video.player.easy.downloader.R.id.exo_play_orientation;
      AppCompatImageView exo_play_orientation = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
      if (exo_play_orientation == null) throw npe(view, id);

      id = R.id.exo_position;
      AppCompatTextView exo_position = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
      if (exo_position == null) throw npe(view, id);

      id = R.id.exo_progress;
      DefaultTimeBar exo_progress = (DefaultTimeBar) ViewFinder.findChildViewById(id, view);
      if (exo_progress == null) throw npe(view, id);

      id = com.video.player.easy.downloader.R.id.exo_rew2;
      AppCompatImageView exo_rew2 = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
      if (exo_rew2 == null) throw npe(view, id);

      // The layout must declare a LottieAnimationView at this ID, or the cast throws
      // ClassCastException.
      id = com.video.player.easy.downloader.R.id.lot_exo_play_pause;
      com.airbnb.lottie.LottieAnimationView lot_exo_play_pause =
              (com.airbnb.lottie.LottieAnimationView) ViewFinder.findChildViewById(id, view);
      if (lot_exo_play_pause == null) throw npe(view, id);

      // Read as a plain View, so any view type is accepted at this ID.
      id = com.video.player.easy.downloader.R.id.view_shade;
      View view_shade = ViewFinder.findChildViewById(id, view);
      if (view_shade == null) throw npe(view, id);

      // Stored as clExoButtonContain, the one child kept under a single field.
      id = com.video.player.easy.downloader.R.id.ll_center;
      LinearLayout ll_center = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (ll_center == null) throw npe(view, id);

      // Reached only after all ten children are found, so a partial binding is never returned.
      return new PlayerControlViewBinding(
              (RelativeLayout) view,
              exo_duration,
              exo_ffwd2,
              exo_play_lock,
              exo_play_orientation,
              exo_position,
              exo_progress,
              exo_rew2,
              lot_exo_play_pause,
              view_shade,
              ll_center
      );
   }

   /**
    * Shared by every lookup in bind. getResourceName resolves media3 and app IDs alike, in
    * package:id/entry form.
    */
   private static NullPointerException npe(@NonNull View view, int id) {
      return new NullPointerException(
              "Missing required view with ID: " +
                      view.getResources().getResourceName(id)
      );
   }
}
