/*
 * Coroutine body that switches the app to night mode by setting AppCompatDelegate's default night
 * mode to 2 (MODE_NIGHT_YES). Unlike create, invoke builds the new instance straight from the
 * continuation it is given and runs it at once.
 */
package com.video.player.easy.downloader.ui.file;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.FileData;

public final class SetStateTwoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SetStateTwoCoroutine(
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SetStateTwoCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new SetStateTwoCoroutine((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Reading this static field makes sure FileData's class is initialized before the mode
        // changes; the value is not kept.
        Long[] ids = FileData.defaultIds;
        AppCompatDelegate.setDefaultNightMode(2);
        return Unit.INSTANCE;
    }
}
