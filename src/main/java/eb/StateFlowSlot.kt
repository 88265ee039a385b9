package eb

import app.datastore.internal.StoreState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/** Kind 1: the store's states, leaving out the first ones that [skip] accepts. */
internal class StateFlowSlot<T, R>(
    private val source: StoreState,
    private val skip: suspend (Any?) -> Boolean,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.flow.dropWhile { skip(it) }.collect(collector)
}
