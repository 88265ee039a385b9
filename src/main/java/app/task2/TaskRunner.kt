/*
 * Runs one of eight jobs chosen by kind. Each branch casts the five untyped constructor values to
 * the types its job needs, so passing values of the wrong types for a kind fails with
 * ClassCastException only when run is called. Kind 0 releases an AudioTrack and updates release
 * bookkeeping shared through PlanDialogFragment. Kind 1 applies an update to the work stored under
 * a unique name. The other kinds forward their values to static helpers.
 */
package app.task2

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.webkit.WebView
import collectionutil.ListUtils
import com.inmobi.media.k2_2
import com.inmobi.media.m2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.protos.Sdk
import com.yandex.mobile.ads.impl.d31
import com.yandex.mobile.ads.impl.eh_2
import com.yandex.mobile.ads.impl.ll1
import deferred.Lazy
import java.util.concurrent.CountDownLatch
import support.AppState
import workmodel.WorkSpecEntry
import workmodel.WorkSpecIdAndState

// Runs one of several deferred jobs; [kind] selects which one and how the other values are read.
class TaskRunner(
    val subject: Any?,
    val label: Any?,
    val handler: Any?,
    val callback: Any?,
    val listener: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 to 6 have their own branches, and any other value, including negatives, takes
        // the else branch.
        when (kind) {
            0 -> {
                val audioTrack = subject as AudioTrack
                val databaseErrorHandler = label as audio.DatabaseErrorHandler?
                val handler = this.handler as Handler
                val plan = callback as SubscriptionPlan
                val releaseSignal = listener as common.ReleaseSignal
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } catch (e: Throwable) {
                    // The result is posted only while the handler's looper thread is alive, and
                    // the last argument (1 here, 0 on success) separates failure from success.
                    if (databaseErrorHandler != null && handler.looper.thread.isAlive) {
                        handler.post(ReleaseCallbackTask(databaseErrorHandler, plan, 1))
                    }
                    // The signal and the counter decrement are repeated on the failure path, so
                    // waiters wake and the count stays balanced even when flush or release throws.
                    releaseSignal.signal()
                    synchronized(PlanDialogFragment.releaseLock) {
                        PlanDialogFragment.pendingReleaseCount -= 1
                        // When the last pending release finishes, the shared executor is shut down
                        // and cleared. The !! throws if it is already null.
                        if (PlanDialogFragment.pendingReleaseCount == 0) {
                            PlanDialogFragment.releaseExecutor!!.shutdown()
                            PlanDialogFragment.releaseExecutor = null
                        }
                    }
                    // The original error is rethrown only after the bookkeeping is done.
                    throw e
                }
                if (databaseErrorHandler != null && handler.looper.thread.isAlive) {
                    handler.post(ReleaseCallbackTask(databaseErrorHandler, plan, 0))
                }
                releaseSignal.signal()
                synchronized(PlanDialogFragment.releaseLock) {
                    PlanDialogFragment.pendingReleaseCount -= 1
                    if (PlanDialogFragment.pendingReleaseCount == 0) {
                        PlanDialogFragment.releaseExecutor!!.shutdown()
                        PlanDialogFragment.releaseExecutor = null
                    }
                }
            }

            5 -> {
                VungleInitializer.d(subject as Context, label as String, handler as VungleInitializer, callback as InitializationListener, listener as Lazy)
            }

            1 -> {
                val workManager = subject as workruntime.WorkManagerInstance
                val name = label as String
                val operation = handler as workruntime.OperationTracker
                val enqueueNew = callback as Function0<*>
                val workRequest = listener as androidx.work.k0_2
                val specQueries = workManager.workDatabase.w()
                // This lists the id and state of every entry stored under the unique name.
                val idAndStates = specQueries.idsAndStatesForName(name)
                // More than one entry means the name holds a chain of work, which this update path
                // refuses. It reports the failure through the operation instead of throwing.
                if (idAndStates.size > 1) {
                    operation.markState(androidx.work.y_2(UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")))
                } else {
                    val idAndStateInfo = ListUtils.firstOrNull(idAndStates) as WorkSpecIdAndState?
                    if (idAndStateInfo == null) {
                        // When nothing is stored under the name, the request is enqueued as new
                        // work.
                        enqueueNew.invoke()
                    } else {
                        val workSpec = specQueries.findById(idAndStateInfo.id)
                        if (workSpec == null) {
                            operation.markState(androidx.work.y_2(java.lang.IllegalStateException(androidx.emoji2.text.o_2.l("WorkSpec with ", idAndStateInfo.id, ", that matches a name \"", name, "\", wasn't found"))))
                        } else if (!workSpec.isPeriodic()) {
                            operation.markState(androidx.work.y_2(java.lang.UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                        } else if (idAndStateInfo.state == androidx.work.h0_2.CANCELLED) {
                            // A cancelled entry is not updated. It is deleted, and the request is
                            // then enqueued fresh.
                            specQueries.delete(idAndStateInfo.id)
                            enqueueNew.invoke()
                        } else {
                            // This builds the new spec from workRequest.b but keeps the existing
                            // entry's id, so the stored work is replaced rather than added
                            // alongside.
                            val updatedSpec = WorkSpecEntry.copyWithDefaults(workRequest.b, idAndStateInfo.id, null, null, null, 0, 0L, 0, 0, 0L, 0, 8388606)
                            try {
                                AppState.applyWorkUpdate(workManager.processor, workManager.workDatabase, workManager.configuration, workManager.schedulers, updatedSpec, workRequest.c)
                                operation.markState(androidx.work.b0_2.a)
                            } catch (th: Throwable) {
                                operation.markState(androidx.work.y_2(th))
                            }
                        }
                    }
                }
            }

            2 -> {
                m2_2.b_2.a.a(subject as m2_2.b_2.a, label as k2_2, handler as Handler, callback as m2_2.b_2, listener as WebView)
            }

            3 -> {
                PersonalizeApiClient.a(subject as PersonalizeApiClient, label as String, callback as PersonalizeRequest, handler as Handler, listener as PersonalizeApiClient.OnCompleteListener)
            }

            4 -> {
                AnalyticsClient.b(subject as Sdk.SDKError.Reason, label as String, handler as String, callback as String, listener as String)
            }

            6 -> {
                // Kind 6 and the default branch both pass a d31 and a d31.a_2 to d31 helpers but
                // differ in their other three values.
                d31.b(subject as d31, label as CountDownLatch, handler as ArrayList<*>, callback as eh_2, listener as d31.a_2)
            }

            else -> {
                d31.d(subject as d31, label as Context, handler as ll1, callback as List<*>, listener as d31.a_2)
            }
        }
    }

    /**
     * Request and handler are passed in swapped order, so the request fills the callback slot and
     * the handler fills the handler slot, as the kind 3 branch casts them.
     */
    constructor(manager: PersonalizeApiClient, language: String, request: PersonalizeRequest, handler: Handler, listener: PersonalizeApiClient.OnCompleteListener)
        : this(manager, language, handler, request, listener, 3)
}
