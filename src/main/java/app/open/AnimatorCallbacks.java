/*
 * An Animator listener that either finishes the open screen's start-up or drives a progress
 * spinner, depending on kind. On animation end, kinds 0 and 1 cancel the payload Job and hand
 * control to an OpenActivityAction2 of the same kind, with kind 1 first cancelling the activity's
 * preloadJob. The other kind uses repeat and start events to update the drawable and its Ring.
 * Cancel events are ignored by all kinds.
 */
package app.open;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.video.player.easy.downloader.ui.open.OpenActivity;

import kotlinx.coroutines.Job;

/**
 * One listener for three uses, chosen by kind. Kinds 0 and 1 expect an OpenActivity owner and a
 * Job payload. Any other kind expects a CircularProgressDrawable owner and a Ring payload. A
 * mismatch throws ClassCastException in the casts.
 */
public final class AnimatorCallbacks implements Animator.AnimatorListener {

    public final int kind;
    public final Object owner;
    public final Object payload;



    @Override
    public final void onAnimationCancel(Animator animator) {


    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        int kind = this.kind;

        Object owner = this.owner;
        Object payload = this.payload;


        switch (kind) {

            case 0:

                ((Job) payload).cancel(null);

                OpenActivity activity = (OpenActivity) owner;

                // Kind 0 makes the action also check adPending before opening the main screen.
                activity.runAction(new OpenActivityAction2(activity, 0));

                break;

            // cancel(null) is called on preloadJob only while it is still active.
            case 1:

                boolean isActive = false;

                OpenActivity activity2 = (OpenActivity) owner;

                if (activity2.preloadJob != null) {

                    Job activeJob = activity2.preloadJob;

                    if (activeJob != null && activeJob.isActive()) {

                        isActive = true;
                    }

                    if (isActive) {

                        Job coroutineJob = activity2.preloadJob;

                        if (coroutineJob != null) {

                            coroutineJob.cancel(null);
                        }
                    }
                }

                ((Job) payload).cancel(null);

                // Kind 1 sends the action to its default branch, which skips the adPending check.
                activity2.runAction(new OpenActivityAction2(activity2, 1));

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

        int kind = this.kind;

        Object owner = this.owner;
        Object payload = this.payload;


        switch (kind) {

            case 1:

                return;

            case 0:

                return;

            default:

                // Progress spinner: advance to the next color on every repeat.
                CircularProgressDrawable drawable = (CircularProgressDrawable) owner;
                CircularProgressDrawable.Ring ring = (CircularProgressDrawable.Ring) payload;

                // Applied with progress 1.0 before the ring's fields are copied and its index
                // moves.
                drawable.applyTransformation(1.0f, ring, true);

                ring.k = ring.e;
                ring.l = ring.f;
                ring.m = ring.g;

                // The index wraps around: with j at 3 and i holding 4 entries, a receives (3 + 1)
                // % 4 = 0.
                ring.a((ring.j + 1) % ring.i.length);

                // When flag y is set, it is cleared and the animator is restarted with a 1332 ms
                // duration; otherwise x is incremented, so x counts repeats since the last start
                // or restart.
                if (drawable.y) {

                    drawable.y = false;

                    animator.cancel();

                    animator.setDuration(1332L);

                    animator.start();

                    if (ring.n) {

                        ring.n = false;
                    }

                } else {

                    drawable.x = drawable.x + 1.0f;
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {

        int kind = this.kind;

        Object owner = this.owner;


        switch (kind) {

            case 1:

                return;

            case 0:

                return;

            // x goes back to 0 on each start, including the restart made in onAnimationRepeat.
            default:
                ((CircularProgressDrawable) owner).x = 0.0f;

        }
    }

    /**
     * Does not check that owner and payload fit kind; a mismatch fails only when an event casts
     * them.
     */
    public AnimatorCallbacks(int kind, Object owner, Object payload) {

        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Always kind 0. The job must also be a Job for the cast in onAnimationEnd.
     */
    public AnimatorCallbacks(Job job, OpenActivity activity) {

        this.kind = 0;

        this.payload = job;
        this.owner = activity;
    }



}
