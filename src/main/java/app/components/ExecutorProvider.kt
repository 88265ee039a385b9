/*
 * Builds ExecutorImpl wrappers around an Executor fetched from the container, with executorType
 * choosing whether the Background, Lightweight, Blocking or UiThread annotation qualifies the
 * lookup. The companion holds eight preset instances, and types 4 to 7 repeat the lookups of 0 to
 * 3, so each ALT preset resolves the same qualified Executor as its counterpart.
 */
package app.components

import androidx.appcompat.widget.a4_2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread

import java.util.concurrent.Executor

import registry.ComponentFactory
import registry.Qualified

import dispatch.ExecutorImpl

class ExecutorProvider(@JvmField val executorType: Int) : ComponentFactory {

    override fun create(container: a4_2): ExecutorImpl {
        // Any type outside 0 to 6, including negatives, takes the UiThread lookup, so
        // ExecutorProvider(9) behaves like UI_THREAD.
        val executor = when (executorType) {
            // Each cast throws ClassCastException if the value the container returns is not an
            // Executor.
            0 -> container.c(Qualified(Background::class.java, Executor::class.java)) as Executor
            1 -> container.c(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
            2 -> container.c(Qualified(Blocking::class.java, Executor::class.java)) as Executor
            3 -> container.c(Qualified(UiThread::class.java, Executor::class.java)) as Executor
            4 -> container.c(Qualified(Background::class.java, Executor::class.java)) as Executor
            5 -> container.c(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
            6 -> container.c(Qualified(Blocking::class.java, Executor::class.java)) as Executor
            else -> container.c(Qualified(UiThread::class.java, Executor::class.java)) as Executor
        }
        // Every create call builds a new ExecutorImpl around whatever the lookup returned.
        return ExecutorImpl(executor)
    }

    companion object {
        @JvmField val BACKGROUND = ExecutorProvider(0)
        @JvmField val LIGHTWEIGHT = ExecutorProvider(1)
        @JvmField val BLOCKING = ExecutorProvider(2)
        @JvmField val UI_THREAD = ExecutorProvider(3)
        @JvmField val BACKGROUND_ALT = ExecutorProvider(4)
        @JvmField val LIGHTWEIGHT_ALT = ExecutorProvider(5)
        @JvmField val BLOCKING_ALT = ExecutorProvider(6)
        @JvmField val UI_THREAD_ALT = ExecutorProvider(7)
    }
}
