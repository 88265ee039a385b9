/*
 * Suspend lambda holding one Function1: when run, it passes the FD_toasts_WJ_deleted string
 * resource to w_2.c and then calls the Function1 with false, completing with Unit. create makes a
 * separate instance for every launch over the same Function1, and invoke makes one and runs it
 * immediately, starting from Unit.
 */
package com.video.player.easy.downloader.ui.file;

import com.video.player.easy.downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileDeletedNotifierAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public FileDeletedNotifierAlt(Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FileDeletedNotifierAlt(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileDeletedNotifierAlt)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure inside the incoming result is thrown here; from invoke the result is Unit, so
        // nothing is thrown.
        kotlin.ResultKt.throwOnFailure(result);
        Function1 callback = this.callback;

        com.blankj.utilcode.util.w_2.c(R.string.FD_toasts_WJ_deleted);
        Boolean value = Boolean.FALSE;
        // Passing false happens after w_2.c returns, so an exception from w_2.c means the callback
        // is never called.
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
