package channels

import kotlinx.coroutines.channels.Channel

object ChannelSymbols {
    /** Marks "no element" where null is a valid element. */
    @JvmField val SENTINEL = Any()
}

/** What tryReceive gives when nothing could be taken. */
class FailedReceive(val cause: Throwable?)

/** A channel with a handler for elements that were never delivered. */
interface HandlerChannel {
    val handler: ((Any?) -> Unit)?
}

/** An unbounded message queue. */
class MessageQueue {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    fun close(cause: Throwable?) = channel.close(cause)

    /** The next message, or a FailedReceive when the queue is empty or closed. */
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else FailedReceive(result.exceptionOrNull())
    }

    suspend fun receive(): Any? = channel.receive()

    fun trySend(message: Any?) = channel.trySend(message)
}
