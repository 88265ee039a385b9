/*
 * Coroutine body, written as a SuspendLambda, that marks its AdConfig ready when it runs. It never
 * suspends, so it completes in one invokeSuspend step. create copies the captured config into a
 * fresh instance, and invoke runs create and then invokeSuspend.
 */
package ads.bidding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdConfig controller;

    public ReadyCoroutine(AdConfig controller, Continuation continuation2) {
        super(2, continuation2);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReadyCoroutine(this.controller, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        this.controller.setReady(true);
        return Unit.INSTANCE;
    }
}
