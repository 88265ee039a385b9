/*
 * Coroutine body that reports a finished selection. It calls the given two-argument callback with
 * true and the set of URIs, then closes the loading dialog kept in PrivateFileConstants.dialog.
 * create copies the callback and set into a fresh instance, and invoke runs it at once without
 * suspending.
 */
package com.video.player.easy.downloader.ui.file;

import java.util.HashSet;

import app.dialog2.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionDismissCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $onAction;
    public final HashSet $uris;

    public SelectionDismissCoroutine(Function2 onAction, HashSet uriSet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$onAction = onAction;
        this.$uris = uriSet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectionDismissCoroutine(this.$onAction, this.$uris, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectionDismissCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The callback runs first, so the loading dialog stays up until it returns.
        this.$onAction.invoke(Boolean.TRUE, this.$uris);
        // Read when the body runs, not when the coroutine is built; a null slot means there is no
        // dialog to close.
        LoadingDialog dialog = PrivateFileConstants.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
