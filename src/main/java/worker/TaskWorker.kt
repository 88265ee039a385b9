package worker

import java.util.concurrent.LinkedBlockingQueue

/** Runs the queued tasks when [process] is posted. */
class TaskWorker {
    private val queue = LinkedBlockingQueue<Runnable>()

    fun add(task: Runnable) {
        queue.add(task)
    }

    fun process() {
        while (true) (queue.poll() ?: return).run()
    }
}
