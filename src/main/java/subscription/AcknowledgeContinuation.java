/*
 * Coroutine body that reports a purchase. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result, then calls
 * AppHelper.reportPurchase with the captured purchase, 0, and a g_2 built from the manager. It
 * never suspends and completes with Unit.
 */
package subscription;

import com.android.billingclient.api.Purchase;

import app.util2.AppHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AcknowledgeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase $purchase;
    public final SubscriptionManager $vipRequest;

    public AcknowledgeContinuation(Purchase purchase, SubscriptionManager manager, Continuation continuation) {
        super(2, continuation);
        this.$purchase = purchase;
        this.$vipRequest = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values so each run gets its own instance bound to the given
        // continuation.
        return new AcknowledgeContinuation(this.$purchase, this.$vipRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AcknowledgeContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this.$vipRequest, 0);
        AppHelper.reportPurchase(this.$purchase, 0, callback);
        return Unit.INSTANCE;
    }
}
