/*
 * Coroutine body that arms a show timeout and then asks the ad holder to display the ad. It
 * replaces the session's show timer with a new one that runs AdTimeoutTask kind 1, which reports a
 * show timeout, after retryIntervalMs. If canShow returns false, it reports -20012 right away.
 */
package ads.bidding;

import android.app.Activity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ShowAdCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RewardedAdapter owner;
    public final AdProviderBase adHolder;
    public final Activity activity;

    public ShowAdCoroutine2(RewardedAdapter adapter, AdProviderBase adHolder, Activity activity, Continuation continuation2) {
        super(2, continuation2);
        this.owner = adapter;
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowAdCoroutine2(this.owner, this.adHolder, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RewardedAdapter controller = this.owner;
        // The previous timer is cancelled before a new one is stored in showTimer, so the field
        // refers only to the latest timer.
        controller.cancelShowTimer();
        controller.showTimer = new Timer();
        // The delay is in milliseconds; for example, a retryIntervalMs of 5000 reports the show
        // timeout after 5 seconds unless the timer is cancelled first.
        controller.showTimer.schedule(new AdTimeoutTask(controller, 1), controller.retryIntervalMs);
        if (!this.adHolder.canShow(this.activity)) {
            controller.onShowFailed(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
