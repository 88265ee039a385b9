/*
 * Wraps a downstream collector and changes how each value is passed on, depending on the type
 * number fixed at construction. The type is checked on every emit, so one instance always behaves
 * the same way.
 */
package app.datastore.internal

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards values to [delegate]; [type] 0 unwraps data store states,
 * any other type checks for cancellation before each value.
 */
internal class SwitchingCollector(
    val delegate: FlowCollector<Any?>,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.type) {
            // Type 0 expects every value to be a state, and any other value throws
            // ClassCastException. A value state passes on its value, failed and error states
            // rethrow their stored exception, and a delete state throws IllegalStateException.
            0 -> this.delegate.emit(
                when (val state = value as DetectVideoContinuation<Any?>) {
                    is FailedState -> throw state.exception
                    is ErrorState -> throw state.exception
                    is ValueState -> state.value
                    is DeleteType -> throw IllegalStateException(
                        (
                            "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new" +
                                "?component=907884&template=1466542"
                            ).toString()
                    )
                }
            )
            else -> {
                // Throws CancellationException once the collecting coroutine's job is cancelled,
                // so no further value reaches the delegate.
                coroutineContext.ensureActive()
                this.delegate.emit(value)
            }
        }
    }
}
