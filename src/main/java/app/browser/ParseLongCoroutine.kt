/*
 * Passes the held object and the first string of the second holder, parsed as a Long, to block; a
 * non-numeric or absent string throws.
 */
package app.browser

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ParseLongCoroutine(
    val block: (Any?, Long) -> Unit,
    val first: Ref.ObjectRef<Any?>,
    val second: Ref.ObjectRef<List<String>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(first.element, java.lang.Long.parseLong(second.element[0]))
    }

}
