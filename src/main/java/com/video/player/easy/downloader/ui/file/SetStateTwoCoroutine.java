package com.video.player.easy.downloader.ui.file;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.FileData;

public final class SetStateTwoCoroutine extends bj.h_2 implements Function2 {
    public SetStateTwoCoroutine(
            zi.a_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final zi.a_2 create(Object value, zi.a_2 continuation) {
        return new SetStateTwoCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // No captured state, so a fresh instance built from the continuation alone behaves the
        // same as create().
        return new SetStateTwoCoroutine((zi.a_2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aj.a_2 suspended = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(result);
        Long[] ids = FileData.defaultIds;
        // Mode 2 is MODE_NIGHT_YES. It applies process-wide and recreates started AppCompat
        // activities.
        AppCompatDelegate.setDefaultNightMode(2);
        return Unit.INSTANCE;
    }
}
