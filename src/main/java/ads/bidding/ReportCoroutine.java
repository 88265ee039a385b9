/*
 * Coroutine body that delivers a failure to the session's listener. It wraps the captured code and
 * message in an AdError and calls onAdFailed with the session's event data. It completes without
 * suspending, and create copies all three captured values, so every launch reports the same error.
 */
package ads.bidding;

import ads.listener.AdEventListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.shader.ShaderAttribute;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AbstractAdSession controller;
    public final int code;
    public final String message;

    public ReportCoroutine(AbstractAdSession controller, int code, String message, Continuation continuation2) {
        super(2, continuation2);
        this.controller = controller;
        this.code = code;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReportCoroutine(this.controller, this.code, this.message, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AbstractAdSession controller = this.controller;
        // The listener is read when the body runs, not when the coroutine is created, so a
        // listener set after launch still receives the error.
        AdEventListener adEventListener = controller.settings;
        // With no listener the failure is dropped, and nothing is queued for later.
        if (adEventListener != null) {
            adEventListener.onAdFailed(controller.eventData, new ads.model.AdError(this.code, this.message));
        }
        return Unit.INSTANCE;
    }
}
