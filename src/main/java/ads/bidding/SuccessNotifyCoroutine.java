/*
 * Coroutine body that reports OM_SUCCESS to the config's event callback. It reads eventCallback
 * when the body runs, so whatever callback is set at that moment is the one notified, and it casts
 * the callback to StatusCode before calling onResult. The captured AdInfoMeta is copied by create
 * but not used by the body.
 */
package ads.bidding;

import ads.listener.AdEventCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.AdInfoMeta;
import result.AdResult;
import net.StatusCode;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdConfig controller;
    public final AdInfoMeta callback;

    public SuccessNotifyCoroutine(AdConfig controller, AdInfoMeta callback, Continuation continuation2) {
        super(2, continuation2);
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SuccessNotifyCoroutine(this.controller, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessNotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdEventCallback adEventCallback = this.controller.eventCallback;
        // With no callback registered, the result is dropped.
        if (adEventCallback != null) {
            ((StatusCode) adEventCallback).onResult(AdResult.OM_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
