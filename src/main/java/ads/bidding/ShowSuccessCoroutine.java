/*
 * Coroutine body that tells the session's AdEventListener the ad was shown, passing the session's
 * eventData. It does nothing when no listener is set, and finishes in one step without suspending.
 */
package ads.bidding;

import ads.listener.AdEventListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShowSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdSession owner;

    public ShowSuccessCoroutine(AbstractAdSession abstractAdSession, Continuation continuation) {
        super(2, continuation);
        this.owner = abstractAdSession;
    }

    /**
     * A new instance per launch keeps the same session but gets its own continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSuccessCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ShowSuccessCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A failed resume value is rethrown before the listener is called, so onAdShow runs only on a
     * normal resume.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdEventListener settings = this.owner.settings;
        if (settings != null) {
            settings.onAdShow(this.owner.eventData);
        }
        return Unit.INSTANCE;
    }
}
