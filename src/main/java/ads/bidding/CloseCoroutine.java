/*
 * Coroutine body that tells the session's AdEventListener the ad was skipped, passing the
 * session's eventData. It does nothing when no listener is set, and finishes in one step without
 * suspending.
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

public final class CloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdSession owner;

    public CloseCoroutine(AbstractAdSession abstractAdSession, Continuation continuation) {
        super(2, continuation);
        this.owner = abstractAdSession;
    }

    /**
     * Each launch gets a fresh instance bound to the same session, with its own continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseCoroutine(this.owner, continuation);
    }

    /**
     * Builds the instance and runs its body at once with Unit as the resume value.
     */
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((CloseCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the listener is touched.
        ResultKt.throwOnFailure(obj);
        AdEventListener settings = this.owner.settings;
        if (settings != null) {
            settings.onAdSkip(this.owner.eventData);
        }
        return Unit.INSTANCE;
    }
}
