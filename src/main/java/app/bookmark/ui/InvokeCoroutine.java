/*
 * Coroutine body that runs a captured zero-argument function once, so a plain callback can be
 * launched as a coroutine. Whatever the function returns is dropped, and the coroutine completes
 * with Unit when it returns.
 */
package app.bookmark.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $function;

    public InvokeCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$function = function0;
    }

    /**
     * Each launch gets a fresh instance for its continuation, sharing the same function.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new InvokeCoroutine(this.$function, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        Function0 function0 = this.$function;
        // A null function is allowed and turns the coroutine into a no-op.
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
