/*
 * Coroutine body that passes true to its stored Function1 and completes with Unit, showing nothing
 * itself. create gives every launch its own instance bound to the same callback, and invoke builds
 * one and runs it at once with Unit as the incoming result; the body has no suspension point.
 */
package com.video.player.easy.downloader.ui.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuccessNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public SuccessNotifier(Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SuccessNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessNotifier)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result; from invoke it is always Unit.
        kotlin.ResultKt.throwOnFailure(result);
        Function1 callback = this.callback;

        Boolean value = Boolean.TRUE;
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
