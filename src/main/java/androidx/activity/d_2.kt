/*
 * Packs many unrelated actions into one Runnable: the constructor stores a target u and a selector
 * n, and run() casts u to the type that selector expects and does one short action on it. Most
 * selectors therefore need a matching target type, and a mismatch fails with ClassCastException
 * only when run() is called. Selectors 19 and 25 hand off to the private helpers a() and b().
 * Selector 21 creates another d_2 with selector 22 so that the job it starts is cancelled once the
 * worker's future completes.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.app.p0_2
import androidx.appcompat.widget.j_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.d1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q0_2
import androidx.media3.ui.m0_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.multiprocess.RemoteCoroutineWorker
import async.CancellableJob
import com.airbnb.lottie.c0
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.material.carousel.CarouselLayoutManager
import compat.RecreationCallbacks
import compat.RecreationReflection
import concurrent.SimpleExecutor
import constraints.ConstraintsChecker
import delegation.DelegationLog
import dispatch.DispatchRunnable
import executors.TaskExecutorImpl
import futures.CancelledState
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import listening.ConstraintListeners
import pipeline.PendingCounter
import requests.PendingRequest
import requests.RequestTask
import scheduled.ScheduledTarget
import scheduling.SerialScheduler
import session.SessionMonitor
import session.SessionState
import support.ErrorLog
import support.StreamUtils
import surfaces.SurfaceOwner
import sync.SyncController
import tracking.TrackerState
import util.Helpers
import workmanager.WorkRuntime

/** Runs one of several small tasks, selected by [n], against [u]. */
class d_2(val u: Any, val n: Int) : Runnable {
    /**
     * Clears active and sets every flag to false before marking the flags as needing sync; u.lock
     * is taken before the flags object, an order that matters wherever both locks are held.
     */
    private fun a() {
        val u = this.u as TrackerState
        synchronized(u.lock) {
            u.active = false
            val i = u.flags
            synchronized(i) {
                Arrays.fill(i.values, false)
                i.needsSync = true
            }
        }
    }

    /**
     * Returns at once when d is null. A non-null value a goes to each listener in list a;
     * otherwise throwable b goes to each listener in list b, and a warning is logged when that
     * list is empty. Both lists are copied first, so a listener that edits its list does not
     * disturb the loop.
     */
    private fun b() {
        val target = u as c0
        val result = target.d ?: return
        val value = result.a
        if (value != null) {
            synchronized(target) { for (l in ArrayList(target.a)) l.onResult(value) }
        } else {
            val throwable = result.b
            synchronized(target) {
                val listeners = ArrayList(target.b)
                if (listeners.isEmpty()) ErrorLog.warn("Lottie encountered an error but no failure listener was added:", throwable)
                else for (listener in listeners) listener.onResult(throwable)
            }
        }
    }

    override fun run() {
        when (n) {
            0 -> (u as ComponentActivity).invalidateMenu()
            1 -> {
                val target = u as o_2
                // Clearing u after running it means a second run of this selector does nothing.
                target.u?.run()
                target.u = null
            }
            2 -> p_2.d(u as p_2)
            4 -> {
                val u = this.u as Activity
                if (!u.isFinishing) {
                    // From API 28 recreate() is called directly; below that the activity is
                    // relaunched through reflective handles, and any missing handle, null field or
                    // thrown error leaves recreated false so the final check falls back to a plain
                    // recreate().
                    val apiLevel = Build.VERSION.SDK_INT
                    var recreated = false
                    run attempt@{
                        if (apiLevel >= 28) {
                            u.recreate()
                        } else {
                            val isApi26Or27 = apiLevel == 26 || apiLevel == 27
                            val relaunchMethod = RecreationReflection.relaunchMethod
                            // API 26 and 27 need the relaunch method, and every level below 28
                            // needs at least one of the two stop methods, or the attempt is
                            // abandoned.
                            if (isApi26Or27 && relaunchMethod == null ||
                                (RecreationReflection.stopMethodCompat == null && RecreationReflection.stopMethod == null)
                            ) {
                                return@attempt
                            }
                            try {
                                val token = RecreationReflection.tokenField.get(u)
                                    ?: return@attempt
                                val activityThread = RecreationReflection.mainThreadField.get(u)
                                    ?: return@attempt
                                val application = u.application
                                val callbacks = RecreationCallbacks(u)
                                // Callbacks are registered and a task carrying the token is posted
                                // before the relaunch; the finally block posts a second task with
                                // the application and callbacks whether or not the relaunch
                                // throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreationReflection.mainHandler
                                handler.post(j_2(callbacks, token, 2))
                                try {
                                    if (isApi26Or27) {
                                        // Passes the activity token second, with every other
                                        // argument null, zero or false.
                                        relaunchMethod!!.invoke(
                                            activityThread,
                                            token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false
                                        )
                                    } else {
                                        u.recreate()
                                    }
                                } finally {
                                    handler.post(j_2(application, callbacks, 3))
                                }
                            } catch (throwable: Throwable) {
                                // Any failure falls back to a plain recreate() below.
                                return@attempt
                            }
                        }
                        // Reached after recreate() on API 28 and later, or after a reflective
                        // attempt that raised nothing.
                        recreated = true
                    }
                    if (!recreated) u.recreate()
                }
            }
            5 -> d1_2.a(4, u as ArrayList<View>)
            6 -> Fragment.d(u as Fragment)
            7 -> {
                val target = u as q0_2
                // When u is zero, v is set and ON_PAUSE is sent; then, if n is zero and v is set,
                // ON_STOP is sent and w records it, so one run can send both events in that order.
                if (target.u == 0) {
                    target.v = true
                    target.y.e(Lifecycle.Event.ON_PAUSE)
                }
                if (target.n == 0 && target.v) {
                    target.y.e(Lifecycle.Event.ON_STOP)
                    target.w = true
                }
            }
            8 -> {
                Helpers.checkValue(u)
                throw NullPointerException()
            }
            9 -> ScheduledTarget.execute(u as ScheduledTarget)
            10 -> {
                val target = u as SessionMonitor
                // Expires the session and resets the counter once elapsedMs reaches 300000: 299999
                // leaves everything unchanged, while 300000 sets expired and restarts the count at
                // zero.
                if (target.elapsedMs >= 300000L) {
                    (target.owner.state as SessionState).expired = true
                    target.elapsedMs = 0L
                }
            }
            11 -> {
                val u = this.u as PendingRequest
                // The finished flag makes repeat runs do nothing: the callback fires once and the
                // request leaves the registry's pending set once.
                if (!u.finished) {
                    u.callback?.onFinished(u.requestId)
                    u.registry.pending.remove(u)
                    u.finished = true
                }
            }
            12 -> (u as RequestTask).complete(null)
            13 -> {
                val counter = u as PendingCounter
                synchronized(counter.lock) {
                    // Unless the counter is released, each run takes one from remaining under the
                    // lock; reaching exactly zero calls onDrained, and going below zero stores an
                    // IllegalStateException in error instead. For example, remaining 1 drains,
                    // while remaining 0 becomes -1 and stores the error.
                    if (!counter.released) {
                        val remaining = --counter.remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                synchronized(counter.lock) {
                                    counter.error = e
                                }
                            } else {
                                counter.onDrained()
                            }
                        }
                    }
                }
            }
            14 -> {
                val target = u as androidx.media3.exoplayer.video.g_2
                // Each run takes one from l, so it must pair with an earlier increment: l 1
                // becomes 0 and calls d.a(), while l 0 becomes -1 and throws with "-1" as the
                // message.
                val i = target.l - 1
                target.l = i
                if (i <= 0) {
                    if (i >= 0) target.d.a()
                    else throw IllegalStateException(target.l.toString())
                }
            }
            15 -> {
                val target = u as SurfaceOwner
                // Every listener's player gets a null output surface before the surface is
                // released; both references are then cleared, so a later run finds nulls and
                // releases nothing.
                val surface = target.surface
                if (surface != null) for (listener in target.listeners) listener.player.setOutputSurface(null)
                target.surfaceTexture?.release()
                surface?.release()

                target.surfaceTexture = null
                target.surface = null
            }
            16 -> (u as androidx.media3.ui.DefaultTimeBar).d(false)
            17 -> {
                val target = u as androidx.media3.ui.y_2
                target.o()
            }

            18 -> (u as m0_2).invalidate()

            19 -> a()
            20 -> {
                val u = this.u as CoroutineWorker
                // Cancels n only when u's value is a CancelledState; any other state leaves it
                // running.
                if (u.u.value is CancelledState) u.n.cancel(null)
            }
            21 -> {
                val u = this.u as ConstraintTrackingWorker
                // A future that is already cancelled skips all of the delegation below.
                if (u.future.value !is CancelledState) {
                    val workerClassName =
                        u.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = androidx.work.t.get()
                    // An empty class name, a factory that returns null, and a work spec with no
                    // stored record all end the future with the same o_2 result.
                    if (workerClassName.isNullOrEmpty()) {
                        logger.a(DelegationLog.TAG, "No worker to delegate to.")
                        u.future.set(androidx.work.o_2(androidx.work.i_2.c))
                    } else {
                        val delegate = u.workerFactory.a(
                            u.applicationContext,
                            workerClassName,
                            u.n
                        )
                        u.delegate = delegate
                        if (delegate == null) {
                            u.future.set(androidx.work.o_2(androidx.work.i_2.c))
                        } else {
                            val workRuntime = WorkRuntime.getInstance(u.applicationContext)
                            val workSpecStore = workRuntime.database.workSpecStore()
                            val workSpecId = u.id.toString()

                            val workSpec =
                                workSpecStore.findById(workSpecId)
                            if (workSpec == null) {
                                u.future.set(androidx.work.o_2(androidx.work.i_2.c))
                            } else {
                                // A job watches the spec's constraints, and the selector 22 task
                                // registered on the future cancels that job once the future
                                // completes.
                                val constraintsChecker = ConstraintsChecker(workRuntime.trackers)
                                val dispatcher =
                                    (workRuntime.taskExecutor as TaskExecutorImpl).taskCoroutineDispatcher
                                val job =
                                    ConstraintListeners.listen(
                                        constraintsChecker,
                                        workSpec,
                                        dispatcher,
                                        u
                                    )
                                u.future.addListener(d_2(job, 22), SimpleExecutor(0))
                                // If every constraint already holds, the delegate starts now and a
                                // p0_2 task on the background executor handles its output;
                                // otherwise the future is set to a p_2 result. If startWork
                                // throws, v, read under the lock on u, chooses between p_2 and the
                                // o_2 result.
                                if (constraintsChecker.allMet(workSpec)) {
                                    try {
                                        val outputFuture = u.delegate!!.startWork()
                                        outputFuture.addListener(p0_2(27, u, outputFuture), u.backgroundExecutor)
                                    } catch (th: Throwable) {
                                        synchronized(u.u) {
                                            if (u.v) {
                                                u.future.set(androidx.work.p_2())
                                            } else {
                                                u.future.set(
                                                    androidx.work.o_2(
                                                        androidx.work.i_2.c
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    u.future.set(androidx.work.p_2())
                                }
                            }
                        }
                    }
                }
            }

            22 -> { val target = u as CancellableJob; target.cancel(null) }
            23 -> {
                val u = this.u as RemoteCoroutineWorker
                // Applies the same check as selector 20 to this worker's y and x fields.
                if (u.y.value is CancelledState) u.x.cancel(null)
            }
            24 -> { val u = this.u as InputStream; StreamUtils.closeQuietly(u) }
            25 -> b()
            26 -> {
                val target = u as SyncController
                // Posts a selector 24 DispatchRunnable to the target's serial scheduler instead of
                // doing that work here.
                val cont = DispatchRunnable(target, 24)
                (target.scheduler as SerialScheduler).post(cont)
            }

            27 -> DefaultAnalyticsCollector.f(u as DefaultAnalyticsCollector)
            else -> (u as CarouselLayoutManager).t()
        }
    }
}
