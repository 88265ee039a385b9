package request

/** A source that hands one result to its subscriber; [cancel] drops the subscription. */
interface BookmarkViewHolder {
    fun subscribe(subscriber: FailedState)
    fun cancel()
}

/** A subscriber: [onResult] gets the result; [continuation] is the waiting coroutine. */
class FailedState(val onResult: (Any?) -> Unit, val continuation: Any?)

/** Kind 3: drops the source's subscription when the waiting coroutine is cancelled. */
class FlowSubscriber(val source: BookmarkViewHolder, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = source.cancel()
}
