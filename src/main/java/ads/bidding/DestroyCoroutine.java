/*
 * Coroutine body that calls destroy on its InterstitialAdSession in a single step and then
 * completes with Unit, never suspending.
 */
package ads.bidding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class DestroyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdSession owner;

    public DestroyCoroutine(InterstitialAdSession interstitialAdSession, Continuation continuation) {
        super(2, continuation);
        this.owner = interstitialAdSession;
    }

    /**
     * A new instance is made per launch, so each run has its own continuation but the same
     * session.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestroyCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DestroyCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed resume value has already been rethrown above, so destroy runs only on a normal
        // resume.
        this.owner.destroy();
        return Unit.INSTANCE;
    }
}
