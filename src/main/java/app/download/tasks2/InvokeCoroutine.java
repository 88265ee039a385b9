package app.download.tasks2;

import continuation.Continuation2;
import coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScope;
import ui.ResultUtils;

/**
 * Runs a given Function0 inside a coroutine. create passes the same function to each new instance,
 * so every run invokes it.
 */
public final class InvokeCoroutine extends SuspendLambda implements Function2 {

    public final Function0 function;

    public InvokeCoroutine(Function0 function, Continuation2 continuation) {
        super(2, continuation);
        this.function = function;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new InvokeCoroutine(this.function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // An exception from the function propagates to the coroutine's caller.
        function.invoke();
        return Unit.INSTANCE;
    }
}
