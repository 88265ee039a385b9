package com.video.player.easy.downloader.ui.file;

import com.video.player.easy.downloader.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Duplicate of DocExistsNotifier: the already-exists message, then false to the callback.
 */
public final class DocExistsNotifierAlt extends bj.h_2 implements Function2 {
    public final Function1 callback;

    public DocExistsNotifierAlt(Function1 function1, zi.a_2 continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final zi.a_2 create(Object value, zi.a_2 continuation) {
        return new DocExistsNotifierAlt(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DocExistsNotifierAlt)this.create((yl.c0) scope, (zi.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aj.a_2 suspended = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(result);
        Function1 callback = this.callback;

        // The toast comes before the callback, so it shows even if the callback fails.
        com.blankj.utilcode.util.w_2.c(R$string.FD_WJ_doc_existed);
        Boolean value = Boolean.FALSE;
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
