/*
 * Turns a Function0 into a coroutine body that calls that function once when it runs, then
 * finishes with Unit without ever suspending.
 */
package app.download.tasks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 function;

    public InvokeCoroutine(Function0 function, Continuation continuation) {
        super(2, continuation);
        this.function = function;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that shares the same function but uses the new
        // continuation.
        return new InvokeCoroutine(this.function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the function is not
        // called in that case.
        ResultKt.throwOnFailure(obj);
        function.invoke();
        return Unit.INSTANCE;
    }
}
