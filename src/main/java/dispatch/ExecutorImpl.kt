package dispatch

import java.util.concurrent.Executor

/** An executor handed out as a component; runs each task on the executor it wraps. */
class ExecutorImpl(private val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}
