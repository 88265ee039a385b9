/*
 * Animator listener that toggles the title background of a VideoPlayManager in one of two modes.
 * Mode 0 acts at start, cancelling the hide animation and showing the background; any other mode
 * acts at end and makes the background invisible.
 */
package com.video.player.easy.downloader.ui.file;

import android.animation.Animator;
import android.view.View;

public final class VideoPlayAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final VideoPlayManager manager;

    public VideoPlayAnimatorListener(VideoPlayManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                return;
            default:
                // hide animation
                View titleBackground = manager.getTitleBackground();
                if(titleBackground != null) {
                    titleBackground.setVisibility(View.INVISIBLE);
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only mode 0 reacts at start, so a hiding animation leaves the background visible until
        // it ends.
        switch (mode) {
            case 0:
                // show animation
                manager.getHideAnimation().cancel();
                // The cancel comes first because, if the hide animation is running and carries a
                // nonzero-mode listener, Animator.cancel fires that listener's end callback, which
                // sets INVISIBLE; this line then shows the background again.
                View titleBackground = manager.getTitleBackground();
                if(titleBackground != null) {
                    titleBackground.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }
}
