package com.video.player.easy.downloader.ui.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that only passes TRUE to the callback. It shows no message, unlike the notifiers
 * that pass FALSE.
 */
public final class SuccessNotifier extends bj.h_2 implements Function2 {
    public final Function1 callback;

    public SuccessNotifier(Function1 function1, zi.a_2 continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final zi.a_2 create(Object value, zi.a_2 continuation) {
        return new SuccessNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessNotifier)this.create((yl.c0) scope, (zi.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aj.a_2 suspended = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(result);
        Function1 callback = this.callback;

        // TRUE is the only value this step ever sends.
        Boolean value = Boolean.TRUE;
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
