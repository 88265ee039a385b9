package frames

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs a block in [context] and resumes the caller's continuation with its result. */
class StackFrameContinuation(private val uCont: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)
}
