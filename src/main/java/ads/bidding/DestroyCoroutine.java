package ads.bidding;

import continuation.Continuation2;

import coroutinebase.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import scope.CoroutineScope;

/**
 * On launch, destroys the interstitial session. Each invoke builds a new instance.
 */
public final class DestroyCoroutine extends SuspendLambda implements Function2 {
    public final InterstitialAdSession owner;

    public DestroyCoroutine(InterstitialAdSession interstitialAdSession, Continuation2 continuation) {
        super(2, continuation);
        this.owner = interstitialAdSession;
    }

    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new DestroyCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DestroyCoroutine) create(coroutineScope, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is rethrown here, before destroy runs.
        ResultUtils.throwOnFailure(obj);
        this.owner.destroy();
        return Unit.INSTANCE;
    }
}
