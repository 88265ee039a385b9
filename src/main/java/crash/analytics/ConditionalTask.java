/*
 * Callable that, when enabled, wraps requestProcessor and onComplete in a k_2 task and submits it
 * to the processor's own executor inside an n_2 runnable together with a fresh
 * TaskCompletionSource. When disabled it does nothing. call returns null in both cases and does
 * not wait for the task; the Task taken from the completion source is discarded.
 */
package crash.analytics;

import crash.common.RequestProcessor;
import crash.common.TaskExecutors;

import androidx.emoji2.text.n_2;

import com.facebook.k_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import handlers.CompletionHandler;

public final class ConditionalTask implements Callable {
    public final boolean enabled;
    public final RequestProcessor requestProcessor;
    public final CompletionHandler onComplete;

    public ConditionalTask(boolean enabled, RequestProcessor requestProcessor, CompletionHandler onComplete) {
        this.enabled = enabled;
        this.requestProcessor = requestProcessor;
        this.onComplete = onComplete;
    }

    @Override
    public Object call() {
        if (this.enabled) {
            RequestProcessor requestProcessor = this.requestProcessor;
            // getClass acts as a null check: a null processor throws NullPointerException here
            // before anything is submitted.
            requestProcessor.getClass();
            final CompletionHandler completionHandler = this.onComplete;
            final k_2 task = new k_2(4, requestProcessor, completionHandler);

            ExecutorService executor = TaskExecutors.executor;
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            requestProcessor.executor.execute(new n_2(task, requestProcessor.executor, taskCompletionSource, 24));

            taskCompletionSource.getTask();
        }
        return null;
    }
}
