/*
 * Closing cancels whichever Job the shared Ref holds when close is called.
 */
package app.download.tasks2

import java.io.Closeable
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class JobCloser(
    private val job: Ref.ObjectRef<Job>
) : Closeable {
    override fun close() {
        job.element.cancel()
    }
}
