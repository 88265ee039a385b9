package app.datastore.internal

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/** The state of a data store, readable as a flow. */
internal class StoreState(initial: DetectVideoContinuation<Any?>) {
    val flow = MutableStateFlow(initial)
    val value: DetectVideoContinuation<Any?> get() = flow.value

    fun update(state: DetectVideoContinuation<Any?>) {
        flow.value = state
    }
}

/**
 * A store of one value kept in one file: its state, the messages that make it read or write, and
 * the file, registered in [activeFiles] while the store is open.
 */
internal class DataStoreImpl(val produceFile: () -> File) {
    @Suppress("UNCHECKED_CAST")
    val state = StoreState(DeleteType as DetectVideoContinuation<Any?>)
    val changes = Channel<Message>(Channel.UNLIMITED)
    @get:JvmName("lazyFile")
    private val file by lazy(SwitchingLambda(this, 0) as () -> File)

    fun getFile(): File = file

    sealed class Message {
        class StateChange(val lastState: DetectVideoContinuation<Any?>) : Message()
    }

    companion object {
        @JvmField val activeFiles = HashSet<String>()
        @JvmField val activeFilesLock = Any()
    }
}

/** Drops the states equal to [initial] while it is not yet a value or final. */
internal class Transform<T, R>(private val initial: DetectVideoContinuation<Any?>, private val continuation: Any?) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        initial !is ValueState && initial !is FailedState && state === initial
}

/** The upstream states, handed to the collector through a SwitchingCollector of [type]. */
internal class FlowSubscriber<T>(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val type: Int) :
    kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        upstream.collect(SwitchingCollector(collector, type))
}
