/*
 * Base for coroutine error handlers; subclasses get the context and exception.
 */
package coroutinehandlers

import core.CoroutineErrorHandler
import kotlin.coroutines.CoroutineContext

abstract class BaseErrorHandler : CoroutineErrorHandler {
    abstract fun handleError(context: CoroutineContext, exception: Throwable)
}
