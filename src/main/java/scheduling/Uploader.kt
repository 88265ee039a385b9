/*
 * Roles of the uploader: an event store, a work scheduler per transport context, and their
 * initializer.
 */
package scheduling

import context.TransportContext

interface Uploader {
    val eventStore: Any
}

interface WorkScheduler {
    fun schedule(transportContext: TransportContext, attemptNumber: Int, force: Boolean)
}

interface WorkInitializer {
    val store: Any
    val scheduler: Any
}
