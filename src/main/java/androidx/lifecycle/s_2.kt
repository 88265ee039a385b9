package androidx.lifecycle

/**
 * Runs queued work only while [lifecycle] is at least [b]; [c] is the queue. a() ends it for good
 * (the owner was destroyed).
 */
class s_2(val lifecycle: Lifecycle, @JvmField val b: Lifecycle.State, @JvmField val c: Queue) {
    /** a: paused, b: finished; a() runs what was queued while paused. */
    class Queue {
        @JvmField
        var a = true

        @JvmField
        var b = false
        private val pending = ArrayDeque<Runnable>()

        fun post(task: Runnable) {
            if (a || b) pending.addLast(task) else task.run()
        }

        fun a() {
            while (!a && !b) (pending.removeFirstOrNull() ?: return).run()
        }
    }

    fun a() {
        c.b = true
    }
}
