package ads.bidding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.listener.AdEventListener;
import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import results.ResultUtils;
import scope.CoroutineScope;

/**
 * Coroutine that reports an ad close to the session's listener.
 */
public final class CallbackCoroutine extends SuspendLambda implements Function2 {
    public final AbstractAdSession adapter;

    public CallbackCoroutine(AbstractAdSession abstractAdSession, Continuation2 continuation) {
        super(2, continuation);
        this.adapter = abstractAdSession;
    }

    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CallbackCoroutine(this.adapter, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The listener is read when the coroutine runs. A session destroyed before then has a null
        // listener, so no one is notified.
        AdEventListener adEventListener = this.adapter.listener;
        if (adEventListener != null) {
            adEventListener.onAdClose(this.adapter.eventData);
        }
        return Unit.INSTANCE;
    }
}
