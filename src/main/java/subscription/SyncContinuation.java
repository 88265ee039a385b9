/*
 * Coroutine body that passes the captured PayRequest and ProductSource to
 * AppHelper.handleVipDismiss. It runs once per invoke and completes with Unit without suspending.
 */
package subscription;

import app.api.PayRequest;
import app.util2.AppHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayRequest request;
    public final ProductSource source;

    public SyncContinuation(PayRequest request, ProductSource source, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies request and source onto the new continuation so each invocation runs on its own
        // instance.
        return new SyncContinuation(this.request, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before handleVipDismiss is called.
        ResultKt.throwOnFailure(obj);
        AppHelper.handleVipDismiss(this.request, this.source);
        return Unit.INSTANCE;
    }
}
