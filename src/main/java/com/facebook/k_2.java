package com.facebook;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import crash.common.RequestProcessor;
import handlers.CompletionHandler;

/** Background work for [a] with [b]; kind 4 starts the crash reporter's initialization with its settings. */
public final class k_2 implements Callable<Task<?>> {
    public final int kind;
    public final Object a;
    public final Object b;

    public k_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Task<?> call() {
        if (kind != 4) throw new UnsupportedOperationException("kind " + kind);
        return ((RequestProcessor) a).initialize((CompletionHandler) b);
    }
}
