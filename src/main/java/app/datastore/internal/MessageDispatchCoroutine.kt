/*
 * Handles messages from the owner's queue one at a time, passing each to the owner's suspend
 * handler until the owner's pending counter falls to zero. The counter must be positive on entry,
 * and each handled message lowers it by one.
 */
package app.datastore.internal

import channels.MessageQueue
import com.google.firebase.messaging.p_2
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

class MessageDispatchCoroutine(
    val owner: p_2,
) {

    suspend fun run() {
        check((owner.w as AtomicInteger).get() > 0)
        while (true) {
            app.coroutines.p_2.Z(
                (owner.n as CoroutineScope).context()
            )

            (owner.u as suspend (Any?) -> Any?)
                .invoke(
                    (owner.v as MessageQueue)
                        .receive()
                )

            val decremented =
                (owner.w as AtomicInteger)
                    .decrementAndGet()
            if (decremented == 0) break
        }
    }
}
