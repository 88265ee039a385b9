/*
 * Lets the platform MeasurementManager's callback-style calls be awaited from coroutines. Each
 * override suspends in suspendCancellableCoroutine and passes the platform call a CallbackExecutor
 * plus the callback that c_2.j builds from the continuation. The coroutine stays suspended until
 * that continuation is resumed. The manager is looked up once when the adapter is built and is
 * shared by every method.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.bumptech.glide.c_2
import executors.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementManagerAdapter(context: Context) : androidx.appcompat.app.b_2() {
    /**
     * The !! turns a missing MeasurementManager service into a NullPointerException during
     * construction, so an adapter never holds a null manager.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    @DoNotInline
    @RequiresPermission
    override suspend fun U(attributionSource: Uri, inputEvent: InputEvent?) {
        // The continuation is handed to c_2.j, and registerSource reports to the result, so the
        // call returns only after the platform answers or the coroutine is cancelled.
        suspendCancellableCoroutine<Any> {
             manager.registerSource(
                attributionSource,
                inputEvent,
                CallbackExecutor(7),
                c_2.j(it))
         }
    }
    @DoNotInline
    @RequiresPermission
    override suspend fun V(trigger: Uri) {
        suspendCancellableCoroutine<Any> {
            // Follows the same pattern as registering a source, but a trigger carries no input
            // event.
            manager.registerTrigger(
                trigger,
                CallbackExecutor(4),
                c_2.j(it)
            )
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun W(registrationRequest: ValueState) {
        suspendCancellableCoroutine<Any>
        {
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun X(request: TabAdapter) {
        suspendCancellableCoroutine<Any>
        {
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    @DoNotInline
    override suspend fun t(deletionRequest: DeletionParams) {
        suspendCancellableCoroutine<Any>
        {
            DeletionRequest.Builder()
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    @DoNotInline
    @RequiresPermission
    override suspend fun z(): Int {
        // The Int returned here is the value the continuation is resumed with, which is the status
        // getMeasurementApiStatus reports.
        return suspendCancellableCoroutine {
            manager.getMeasurementApiStatus(
                CallbackExecutor(3),
                c_2.j(it)
            )
        }
    }
}
