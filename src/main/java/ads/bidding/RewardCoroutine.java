/*
 * Coroutine body that tells the session's AdEventListener a reward was earned, doing nothing when
 * no listener is set. rewardCount is carried into each new instance, but onAdReward takes no
 * argument.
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

public final class RewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdSession owner;
    public final int rewardCount;

    public RewardCoroutine(AbstractAdSession abstractAdSession, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = abstractAdSession;
        this.rewardCount = i;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance keeps the same session and reward count, with its own continuation.
        return new RewardCoroutine(this.owner, this.rewardCount, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RewardCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Completes in one step without suspending, after rethrowing any failure in the resume value.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdEventListener settings = this.owner.settings;
        if (settings != null) {
            settings.onAdReward();
        }
        return Unit.INSTANCE;
    }
}
