package ads.bidding;

import ads.listener.AdEventCallback;
import intrinsics.CoroutineSingletons;
import lambda.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.AdInfoMeta;
import result.AdResult;
import net.StatusCode;
import runtime.ResultUtils;
import scope.CoroutineScope;
import continuation.Continuation2;

/**
 * Delivers OM_SUCCESS to the config's event callback. Does nothing when no callback is set.
 */
public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2 {

    public final AdConfig controller;
    public final AdInfoMeta callback;

    public SuccessNotifyCoroutine(AdConfig controller, AdInfoMeta callback, Continuation2 continuation2) {
        super(2, continuation2);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SuccessNotifyCoroutine(this.controller, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessNotifyCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        AdEventCallback adEventCallback = this.controller.eventCallback;
        // The callback is cast to StatusCode, so any other AdEventCallback type throws
        // ClassCastException here.
        if (adEventCallback != null) {
            ((StatusCode) adEventCallback).onResult(AdResult.OM_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
