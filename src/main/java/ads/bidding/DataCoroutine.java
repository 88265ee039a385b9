package ads.bidding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.listener.AdEventCallback;
import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import results.ResultUtils;
import scope.CoroutineScope;

/**
 * Coroutine bound to an AdManager. Each start gets its own instance.
 */
public final class DataCoroutine extends SuspendLambda implements Function2 {
    public final AdManager owner;

    public DataCoroutine(AdManager adManager, Continuation2 continuation) {
        super(2, continuation);
        this.owner = adManager;
    }

    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new DataCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DataCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        AdEventCallback adEventCallback = this.owner.eventCallback;
        return Unit.INSTANCE;
    }
}
