/*
 * Coroutine body that sets AppCompatDelegate's default night mode to 0 (MODE_NIGHT_AUTO_TIME), so
 * light or dark follows the time of day, and AppCompat applies it to its activities. invoke builds
 * a new instance from the given continuation instead of calling create, then runs it at once.
 */
package com.video.player.easy.downloader.ui.file;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.FileData;

public final class SetStateZeroCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SetStateZeroCoroutine(
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SetStateZeroCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new SetStateZeroCoroutine((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // This read forces FileData's static setup to have run before the mode changes.
        Long[] ids = FileData.defaultIds;
        AppCompatDelegate.setDefaultNightMode(0);
        return Unit.INSTANCE;
    }
}
