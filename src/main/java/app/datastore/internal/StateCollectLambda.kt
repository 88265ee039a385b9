/*
 * Collects a data store's state for a given collector. If the current state does not yet hold a
 * value, it first sends a state-change message to the store, then subscribes the collector to the
 * state flow.
 */
package app.datastore.internal

import eb.StateFlowSlot
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollectLambda(
    val dataStore: DataStoreImpl
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val currentState: DetectVideoContinuation<Any?> = dataStore.state.value
        // A state that already holds a value sends nothing, while any other state is reported to
        // the store first.
        when (currentState !is ValueState) {
            true -> dataStore.changes.send(DataStoreImpl.Message.StateChange(currentState))
            else -> {}
        }
        val transform: Transform<Any?, Any?> = Transform(currentState, null)
        val stateFlow: StateFlowSlot<Any?, Any?> = StateFlowSlot(dataStore.state, transform, 1)
        val subscriber: FlowSubscriber<Any?> = FlowSubscriber(stateFlow, 0)
        subscriber.collect(collector)
    }
}
