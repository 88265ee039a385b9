/*
 * Runs one of many unrelated deferred jobs from a single Runnable type, choosing the job by the
 * integer n and casting the shared target u to the type that job expects. Most branches are
 * one-shot callbacks meant to be posted to a handler or executor. The auto-scroll branch instead
 * reposts itself each animation frame until it stops. The database-invalidation branch uses the
 * helper a(), which reads and clears changed table ids inside a transaction, and then notifies
 * observers. Because each n fixes u's type, pairing an n with the wrong target fails with
 * ClassCastException only when run() executes.
 */
package androidx.activity

import android.app.Activity
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.v1_2
import androidx.lifecycle.LiveData
import cache.ReferenceCleaner
import cache.ResourceReference
import callbacks.DeferredNotification
import codeless.ClickListenerInstaller
import codeless.IndexingInitializer
import codeless.ViewScanner
import codeless.ViewTraversal
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import concurrent.ThreadFlagHolder
import drag.DragHelper
import features.FeatureFlags
import graphics.AnimatedContainerDrawable
import installations.InstallationsClient
import loader.ReleasableLoader
import logging.Logger
import realtime.BackoffMetadata
import realtime.RealtimeClient
import room.InvalidationTracker
import app.search.SearchActivity2
import session.DeferredTask
import session.LifecycleTracker
import sheet.SettleTracker
import sqlite.SimpleSQLiteQuery
import sqlite.SupportSQLiteDatabase
import tasks.ConnectionContinuation
import viewstate.ViewStateCache
import viewtext.ViewTextReader
import worker.TaskWorker
import java.util.Date

/**
 * Both fields are fixed at construction. n selects the branch in run(), and u must have the type
 * that branch casts to; any n without its own branch is treated as the search-activity job.
 */
class j_2(val u: Any, val n: Int) :
    Runnable {

    override fun run() {
        when (n) {
            0 -> {
                // Only the two exceptions whose messages match exactly are swallowed, so a back
                // press arriving after state was saved, or while the fragment host is gone, is
                // dropped; any other exception of those types is rethrown.
                try {
                    superOnBackPressed(u as ComponentActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Attempt to invoke virtual method 'android.os.Handler " + "android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw e
                    }
                }
            }
            1 -> {
                u as AnimatedContainerDrawable

                // The drawable is animated first and then invalidated, so it redraws with the new
                // animation state.
                u.animate(true)
                u.invalidateSelf()
            }
            2 -> {
                u as v1_2

                u.E = null
                u.drawableStateChanged()
            }
            3 -> {
                u as Toolbar

                u.n?.M?.l()
            }
            4 -> {
                u as androidx.core.widget.i_2

                // H gates the whole step. F is a one-time start flag, so the first frame resets
                // the scroller's timestamps to the current animation time, sets g to -1 and h to
                // 0.5, and later frames skip this.
                if (u.H) {
                    if (u.F) {
                        u.F = false
                        val scroller = u.n
                        val cur: Long = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = cur
                        scroller.g = -1L
                        scroller.f = cur
                        scroller.h = 0.5f
                    }
                    val scroller = u.n
                    // The run counts as finished only once g is positive and the current time has
                    // passed g + i, so the -1 set above keeps it running.
                    val isFinished = scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i
                    if (!isFinished && u.f()) {
                        // When G is set, the view receives one synthetic event with action 3
                        // (MotionEvent.ACTION_CANCEL) before the first scroll, and the event is
                        // recycled right after use.
                        if (u.G) {
                            u.G = false
                            val now: Long = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                            u.v.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        val f: Long = scroller.f
                        // An f of zero means the start block never ran, so no delta can be
                        // computed and the step throws.
                        if (f == 0L) {
                            throw RuntimeException("Cannot compute scroll " + "delta before calling start()")
                        } else {
                            val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
                            val value: Float = scroller.a(currentTime)
                            val l: Long = currentTime - scroller.f
                            scroller.f = currentTime
                            // The scroll amount is the elapsed milliseconds times (4v - 4v²) times
                            // d, where v comes from a(currentTime). For v = 0.5 the factor is 1,
                            // so a 16 ms frame scrolls 16·d pixels, truncated to Int; v = 0 or v =
                            // 1 gives no scroll.
                            val delta = (l * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                            u.J.scrollListBy(delta)
                            val v: View = u.v
                            ViewStateCache.views
                            // Reposting this same instance schedules the next frame. The loop ends
                            // only when the run is finished or f() returns false, which clears H.
                            v.postOnAnimation(this)
                        }
                    } else {
                        u.H = false
                    }
                }
            }
            5 -> {
                u as DragHelper

                u.setDragState(0)
            }
            6 -> {
                u as LiveData<Any?>

                val newValue: Any?
                synchronized(u.a) {
                    newValue = u.f
                    u.f = androidx.lifecycle.LiveDataInternals.NOT_SET
                }
                u.g(newValue)
            }
            7 -> {
                u as ReleasableLoader

                u.onLoaderReleased()
            }
            8 -> {
                // Invalidate/refresh database

                u as InvalidationTracker

                var invalidatedTableIds: Set<Int>? = null
                // The read lock is held for the whole check and query and is released in finally,
                // even on error.
                val lock = u.database.readWriteLock.readLock()
                lock.lock()
                try {
                    // compareAndSet lets only one run consume a pending refresh. If none is
                    // pending or ensureInitialized returns false, nothing is queried and the
                    // result stays null.
                    if (u.ensureInitialized() && u.pendingRefresh.compareAndSet(true, false)) {
                        if (!u.database.openHelper.writableDatabase.Q()) {
                            val writableDatabase: SupportSQLiteDatabase =
                                u.database.openHelper.writableDatabase
                            // a() runs between G() and E(), and I() runs in finally, so I() is
                            // called whether or not a() throws.
                            writableDatabase.G()
                            try {
                                invalidatedTableIds = a()
                                writableDatabase.E()
                            } finally {
                                writableDatabase.I()
                            }
                        }
                    }
                } catch (ex: IllegalStateException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ex
                    )
                    invalidatedTableIds = emptySet()
                } catch (ex: SQLiteException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ex
                    )
                    invalidatedTableIds = emptySet()
                } finally {
                    lock.unlock()
                }

                // Observers are notified only for a non-empty set, after the read lock is
                // released, while holding the observerMap monitor during iteration.
                if (invalidatedTableIds != null && invalidatedTableIds.isNotEmpty()) {
                    synchronized(u.observerMap) {
                        for ((_, value) in u.observerMap) {
                            value.onTablesInvalidated(invalidatedTableIds)
                        }
                    }
                }
            }
            9 -> {
                u as androidx.viewpager.widget.i_2

                u.setScrollState(0)
                u.populate()
            }
            10 -> {
                u as androidx.viewpager2.adapter.f_2

                u.z = false
                u.e()
            }
            11 -> {
                u as com.blankj.utilcode.util.t

                u.a()
            }
            12 -> {
                u as com.blankj.utilcode.util.v_2

                u.a()
            }
            13 -> {
                u as com.bumptech.glide.n_2

                u.v.l(u)
            }
            14 -> {
                u as ReferenceCleaner

                // Loops until interrupted: remove() blocks until a reference is queued, and an
                // interrupt restores the flag and ends the loop.
                while (true) {
                    try {
                        u.cleanupReference(u.referenceQueue.remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        // Restore the interrupt flag and stop.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            15 -> {
                u as MediaView

                // The old child views and component are dropped first. A new media view API is
                // then created from the stored context and attached, and only after that
                // initialized with the stored constructor parameters and this view.
                u.removeAllViews()
                u.mAdComponentViewApi = null

                u.mMediaViewApi = DynamicLoaderFactory
                    .makeLoader(u.mConstructorParams.getContext())
                    .createMediaViewApi()
                u.attachAdComponentViewApi(u.mMediaViewApi)
                u.mMediaViewApi.initialize(u.mConstructorParams, u)
            }
            16 -> {
                u as com.facebook.appevents.l_2

                com.facebook.appevents.h_2.a(u)
            }
            17 -> {
                // Session data is cleared only when no activity is in the foreground. The id in
                // the task's argument is passed to J with the current session and app id, and the
                // stored session and source-application preference keys are removed with apply().
                // The in-memory session is then reset.
                if (LifecycleTracker.foregroundActivityCount.get() <= 0) {
                    u as DeferredTask

                    val session_id = u.argument as String
                    androidx.appcompat.app.b_2.J(
                        session_id,
                        LifecycleTracker.currentSession, LifecycleTracker.appId
                    )

                    com.facebook.l_2.a
                    androidx.appcompat.app.b_2.Z()
                    PreferenceManager.getDefaultSharedPreferences(com.facebook.l_2.h)
                        .edit().run {
                            remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                            remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                            remove("com.facebook.appevents.SessionInfo.interruptionCount")
                            remove("com.facebook.appevents.SessionInfo.sessionId")
                            apply()
                        }

                    androidx.appcompat.app.b_2.Z()
                    PreferenceManager.getDefaultSharedPreferences(com.facebook.l_2.h)
                        .edit().run {
                            remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                            remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                            apply()
                        }

                    LifecycleTracker.currentSession = null
                }

                // The pending future is cleared in every case, under its own lock, whether or not
                // the session was ended.
                synchronized(LifecycleTracker.currentFutureLock) {
                    LifecycleTracker.currentFuture = null
                }
            }
            18 -> {
                IndexingInitializer.initialized

                // The flag is tested and set while holding the class lock, so initialize() runs at
                // most once even when several threads run this job.
                synchronized(IndexingInitializer::class.java) {
                    val initialized = IndexingInitializer.initialized
                    if (!initialized.get()) {
                        initialized.set(true)
                        IndexingInitializer.initialize()
                    }
                }
            }
            19 -> {
                // Address detection is marked initialized before its enabled value is read from
                // the named feature lookup, with false passed as the last argument.
                FeatureFlags.addressDetectionInitialized = true

                com.facebook.l_2.a
                androidx.appcompat.app.b_2.Z()
                FeatureFlags.addressDetectionEnabled = com.facebook.internal.p_2.b(
                    "FBSDKFeatureAddressDetectionSample", com.facebook.l_2.c,
                    false
                )
            }
            20 -> {
                try {
                    u as ViewScanner

                    ViewScanner.listenerMap
                    // Nothing happens unless both the root view and the still-referenced activity
                    // are present.
                    val view = u.findRootView()
                    val activity = u.activityReference.get() as Activity?
                    if (view != null && activity != null) {
                        for (clickableView in ViewTraversal.clickableViews(
                            view
                        )) {
                            if (FeatureFlags.shouldSkipView(
                                    clickableView
                                )
                            ) {
                                continue
                            }
                            val text: String =
                                ViewTextReader.getText(clickableView)
                            // Only views with non-empty text of at most 300 characters get a
                            // listener, so a 301-character label is skipped, as are views that
                            // shouldSkipView flags.
                            if (!text.isEmpty() && text.length <= 300) {
                                ClickListenerInstaller.attach(
                                    clickableView,
                                    view,
                                    activity.localClassName
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    return
                }
            }
            21 -> {
                u as DeviceAuthDialog

                DeviceAuthDialog.F
                u.y()
            }
            22 -> {
                u as Runnable

                // Exceptions from the wrapped task are logged rather than propagated, so the
                // executing thread keeps running; Errors are not caught.
                try {
                    u.run()
                } catch (e: Exception) {
                    Logger.error("Executor", "Background execution failure.", e)
                }
            }
            23 -> {
                u as SettleTracker

                // pending is cleared first so a new settle step can be scheduled. Settling
                // continues while the drag helper reports progress; otherwise J is called with the
                // target only when L is 2.
                u.pending = false

                val sheet = u.behavior as BottomSheetBehavior<*>
                if (sheet.M != null && sheet.M!!.continueSettling()) {
                    u.continueSettlingToState(u.targetState)
                } else if (
                    sheet.L == 2
                ) {
                    sheet.J(u.targetState)
                }
            }
            24 -> {
                u as TextInputLayout

                // The inner view is clicked, and then its drawables jump to their end states, so
                // the click's state-change animation is not shown.
                u.v.z
                    .performClick()
                u.v.z
                    .jumpDrawablesToCurrentState()
            }
            25 -> {
                u as ThreadFlagHolder

                (u.threadFlag as ThreadLocal<Boolean>)
                    .set(true)
            }
            26 -> {
                u as RealtimeClient

                // Returns without doing anything when a connection is not allowed.
                if (!u.canConnect()) {
                    return
                }

                val metadataStore = u.metadataStore
                val c: BackoffMetadata = metadataStore.getBackoffMetadata()
                val now = Date(u.clock.currentTimeMillis())
                // While the stored backoff end time is still in the future, the connection attempt
                // is handed to retryAfterBackoff.
                if (now.before(c.backoffEndTime)) {
                    u.retryAfterBackoff()
                } else {
                    val firebaseInstallations = u.installations as InstallationsClient
                    val installationIdTask = firebaseInstallations.getInstallationId()
                    val authTokenTask = firebaseInstallations.getAuthToken()
                    // whenAllComplete waits for both tasks whether they succeed or fail, so both
                    // are done when ConnectionContinuation runs with them on u.executor. A second
                    // continuation runs after that one completes.
                    val getTasks =
                        Tasks.whenAllComplete(installationIdTask, authTokenTask)
                    val handleFidTask =
                        getTasks.continueWithTask(
                            u.executor,
                            ConnectionContinuation(u, installationIdTask, authTokenTask, 7)
                        )

                    Tasks.whenAllComplete(handleFidTask)
                        .continueWith(
                            u.executor,
                            androidx.fragment.app.d_2(4, u, handleFidTask)
                        )
                }
            }
            27 -> {
                u as DeferredNotification

                u.listener.onReady(u)
            }
            28 -> {
                u as TaskWorker

                u.process()
            }
            else -> {
                // Any n above 28, or any negative n, lands here. Pending posts of this runnable
                // are removed from the handler so queued repeats are dropped, and then a search
                // runs for the current URL.
                val s = u as SearchActivity2

                s.mainHandler.removeCallbacks(this)
                s.getViewModel()
                    .search(s.searchUrl)
            }
        }
    }

    /**
     * Collects the id in column 0 of every log row marked invalidated = 1 into a set, so a
     * duplicate id appears once, and the cursor is closed by use. When any ids were found it runs
     * cleanupStatement, which must be non-null or check throws IllegalStateException; an empty set
     * skips the cleanup.
     */
    fun a(): Set<Int> {
        val target = u as InvalidationTracker

        val invalidatedTablesIdsReturnSet = buildSet<Int> {
            target.database.query(
                SimpleSQLiteQuery(
                    "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"
                ),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId = cursor.getInt(0)
                    add(tableId)
                }
            }
        }

        if (invalidatedTablesIdsReturnSet.isNotEmpty()) {
            check(target.cleanupStatement != null) { "Required value was null." }
            val statement = requireNotNull(target.cleanupStatement)
            statement.execute()
        }

        return invalidatedTablesIdsReturnSet
    }
}
