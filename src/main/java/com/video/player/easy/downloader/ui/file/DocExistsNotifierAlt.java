/*
 * Suspend lambda that calls w_2.c with the FD_WJ_doc_existed string resource, then invokes its
 * callback with false and completes with Unit. Each create call yields a fresh copy holding the
 * same callback, and invoke builds one and runs its body straight away, with Unit as the resumed
 * value.
 */
package com.video.player.easy.downloader.ui.file;

import com.video.player.easy.downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocExistsNotifierAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public DocExistsNotifierAlt(Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DocExistsNotifierAlt(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DocExistsNotifierAlt)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result would be rethrown here, before w_2.c runs; the Unit that invoke supplies
        // passes through.
        kotlin.ResultKt.throwOnFailure(result);
        Function1 callback = this.callback;

        com.blankj.utilcode.util.w_2.c(R.string.FD_WJ_doc_existed);
        Boolean value = Boolean.FALSE;
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
