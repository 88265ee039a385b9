package app.flow

import app.net.callback.ResponseResumer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import request.BookmarkViewHolder
import request.FailedState
import request.FlowSubscriber

// Waits for the single result delivered by the callback, then emits it.
suspend fun SuspendEmitSecond(flow: BookmarkViewHolder, collector: FlowCollector<Any?>) {
    // When cancelled, this call throws CancellationException, so emit below never runs for that
    // wait.
    val collected = suspendCancellableCoroutine<Any?> { cont ->
        flow.subscribe(FailedState(ResponseResumer(cont, 2), cont))
        cont.invokeOnCancellation(FlowSubscriber(flow, 3))
    }
    collector.emit(collected)
}
