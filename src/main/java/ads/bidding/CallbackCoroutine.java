/*
 * Suspend lambda that reports a closed ad for an AbstractAdSession. When it runs, it passes the
 * session's eventData to the onAdClose method of the session's AdEventListener, kept in its
 * settings field. Nothing happens when no listener is set.
 */
package ads.bidding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads.listener.AdEventListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdSession adapter;

    public CallbackCoroutine(AbstractAdSession abstractAdSession, Continuation continuation) {
        super(2, continuation);
        this.adapter = abstractAdSession;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackCoroutine(this.adapter, continuation);
    }

    /**
     * Builds a new instance for the given continuation and runs the body at once; the body never
     * suspends.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The listener is read when the coroutine runs, not when it is created, so a listener set
        // or cleared in between decides the outcome.
        AdEventListener adEventListener = this.adapter.settings;
        if (adEventListener != null) {
            adEventListener.onAdClose(this.adapter.eventData);
        }
        return Unit.INSTANCE;
    }
}
