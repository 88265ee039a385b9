package apptest

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * CI aid (surefire's listener): a test still running after 6 minutes has hung; its JVM prints each
 * thread's stack, the test's own last, and ends, instead of holding CI to its time limit.
 */
class HangReport : RunListener() {
    private val timer = Timer("hang-report", true)
    private var pending: java.util.TimerTask? = null

    override fun testStarted(description: Description) {
        pending = timer.schedule(360_000) {
            val (test, others) = Thread.getAllStackTraces().entries.partition { e -> e.value.any { it.className.startsWith("org.junit") } }
            (others + test).forEach { (thread, stack) ->
                System.err.println("\"${thread.name}\" ${thread.state}")
                stack.take(if (thread in test.map { it.key }) 40 else 12).forEach { System.err.println("\tat $it") }
            }
            System.err.println("HANG: ${description.displayName} still running after 6 min")
            System.err.flush()
            Thread.sleep(3000) // surefire passes the lines on
            Runtime.getRuntime().halt(3)
        }
    }

    override fun testFinished(description: Description) {
        pending?.cancel()
    }
}
