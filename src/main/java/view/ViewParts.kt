package view

import android.os.Handler

/** A layout binding: its data and tag. */
class Binding(val data: Any?, val tag: Any?)

/** The parts of a share key. */
class ShareKeyParts(val type: Int, val key: String, val id: Long, val cardId: Any?)

interface ViewActionScheduler {
    val handler: Handler
}

/** Kind 1: removes [observer] from [source]'s observers when closed. */
class ViewCallback(val kind: Int, val source: errors.ErrorCollector, val observer: Function2<Any?, Any?, Any?>) :
    observers.Disposable {
    override fun close() {
        source.observers.remove(observer)
    }
}
