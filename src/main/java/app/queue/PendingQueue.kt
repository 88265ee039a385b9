package app.queue

/** Items waiting to run, in order. */
class PendingQueue {
    @JvmField
    val items = ArrayList<Any?>()
}
