package worker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Runs tasks one after another on [executor]. */
class BackgroundWorker(private val executor: ExecutorService) {
    fun submit(task: Runnable): Future<*> = executor.submit(task)
}
