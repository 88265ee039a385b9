/*
 * Calls block with the held object and a fixed id of 0, ignoring the scope.
 */
package app.browser

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ZeroIdCoroutine(
    val block: (Any?, Long) -> Unit,
    val holder: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(holder.element, 0L)
    }
}
