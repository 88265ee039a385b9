/*
 * Coroutine body that, once launched in a CoroutineScope, calls the stored two-argument callback
 * with the stored key and a Long of 0, then completes with Unit. create copies the key and
 * callback into a new instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend, so each launch works on its own object.
 */
package app.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class CallbackWithKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final String key;

    public CallbackWithKeyTask(String str, Continuation continuation, Function2 function2) {
        super(2, continuation);
        this.callback = function2;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackWithKeyTask(this.key, continuation, this.callback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackWithKeyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the callback runs. The body
        // has no suspension point, so it finishes on its first entry.
        ResultKt.throwOnFailure(obj);
        Long l = new Long(0L);
        // The second argument the callback receives is always a boxed zero.
        this.callback.invoke(this.key, l);
        return Unit.INSTANCE;
    }
}
