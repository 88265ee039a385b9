package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Opens the connection once the installation id and token are known; fails when either is missing. */
class ConnectionContinuation(
    val client: Any,
    val idTask: Task<*>,
    val tokenTask: Task<*>,
    val kind: Int
) : Continuation<List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<List<Task<*>>>): Task<Any?> {
        if (!idTask.isSuccessful) return Tasks.forException(Exception("no installation id", idTask.exception))
        if (!tokenTask.isSuccessful) return Tasks.forException(Exception("no auth token", tokenTask.exception))
        return Tasks.forResult(idTask.result to tokenTask.result)
    }
}
