package threadcontext

import core.CoroutineErrorHandler
import kotlinx.coroutines.ThreadContextElement
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

/** The exception handlers that the platform registers (ServiceLoader). */
object PlatformHandlers {
    @JvmField
    val handlers: Collection<CoroutineErrorHandler> =
        ServiceLoader.load(CoroutineErrorHandler::class.java, CoroutineErrorHandler::class.java.classLoader).toList()
}

/** Added as suppressed to an uncaught coroutine exception: names the coroutine's context. */
class DiagnosticContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}

/** Installs and restores the thread-local state of the context's ThreadContextElements. */
object ThreadContexts {
    @Suppress("UNCHECKED_CAST")
    private fun elements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
        context.fold(ArrayList()) { list, element ->
            if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
            list
        }

    @JvmStatic
    fun update(context: CoroutineContext, countOrElement: Any?): Any? =
        elements(context).map { it.updateThreadContext(context) }

    @JvmStatic
    fun restore(context: CoroutineContext, oldState: Any?) {
        val states = oldState as List<*>
        elements(context).forEachIndexed { i, element -> element.restoreThreadContext(context, states[i]) }
    }
}
