/*
 * Runs an endless coroutine loop. Every 30 minutes it gets the FirebaseMessaging instance, runs a
 * c_2 task built from it on its f executor, and attaches t(1) to the completion source's task.
 */
package app.debug

import app.coroutines.CoroutineScopes
import com.google.android.gms.tasks.TaskCompletionSource
import app.components.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.monetization.ads.exo.drm.t
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.ErrorLogger
import java.util.concurrent.TimeUnit

class TokenRefreshJob {

    suspend fun CoroutineScope.run() {
        if (!CoroutineScopes.isActive(this)) return
        // The first pass waits the full 30 minutes (1,800,000 ms). If the scope is cancelled
        // during a wait, delay throws a cancellation exception outside the try, which ends the
        // loop.
        delay(TimeUnit.MINUTES.toMillis(30L))
        while (true) {
            try {
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                if (messaging != null) {
                    val taskSource = TaskCompletionSource<Any>()
                    val task = com.google.android.exoplayer2.audio.c_2(15, messaging, taskSource)
                    messaging.f.execute(task)
                    taskSource.task?.addOnCompleteListener(t(1))
                }
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
            if (!CoroutineScopes.isActive(this)) return
            delay(TimeUnit.MINUTES.toMillis(30L))
        }
    }
}
