/*
 * Runs a suspend block through launchWhenStarted and waits for it to end.
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LifecycleCoroutineScope.launchWhenStarted's block: runs [block] once the lifecycle is started. */
@Suppress("DEPRECATION")
class t(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend (CoroutineScope) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        // join suspends until the launched job completes or is cancelled.
        scope.launchWhenStarted { block(this) }.join()
    }
}
