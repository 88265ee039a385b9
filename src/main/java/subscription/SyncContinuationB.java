package subscription;

import app.api.PayRequest;
import app.util2.AppHelper;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend block identical in effect to SyncContinuation. It calls
 * AppHelper.handleVipDismiss with the captured request and source.
 */
public final class SyncContinuationB extends SuspendLambda implements Function2 {
    public final PayRequest request;
    public final ProductSource source;

    public SyncContinuationB(PayRequest request, ProductSource source, Continuation2 continuation) {
        super(2, continuation);
        this.request = request;
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // obj is dropped. Each call gets a fresh instance carrying only request and source.
        return new SyncContinuationB(this.request, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SyncContinuationB) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs to completion without suspending; the suspended marker is never returned.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        AppHelper.handleVipDismiss(this.request, this.source);
        return Unit.INSTANCE;
    }
}
