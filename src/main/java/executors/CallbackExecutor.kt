package executors

import java.util.concurrent.Executor

/** Runs each callback at once on the calling thread; [kind] names the call it serves. */
class CallbackExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
