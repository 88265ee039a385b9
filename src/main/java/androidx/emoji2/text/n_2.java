/*
 * Relays a Task that a callable produces into a TaskCompletionSource that the caller already
 * holds. The relay step runs on the given executor and maps each outcome: a success passes its
 * result on, a cancellation becomes a CancellationException, and any other failure passes its
 * exception on.
 */
package androidx.emoji2.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Runs [callable] and completes [source] with the outcome of the task it returns (kind 24, the
 * only one posted); a throwing callable fails [source].
 */
public final class n_2 implements Runnable {
    private final Callable<? extends Task<?>> callable;
    private final Executor executor;
    private final TaskCompletionSource<Object> source;
    public final int kind;

    @SuppressWarnings("unchecked")
    public n_2(Callable<? extends Task<?>> callable, Executor executor, TaskCompletionSource<?> source, int kind) {
        this.callable = callable;
        this.executor = executor;
        // The unchecked cast lets a source of any result type receive the untyped result.
        this.source = (TaskCompletionSource<Object>) source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            callable.call().continueWith(executor, task -> {
                // Cancellation is checked before the general failure branch, so a cancelled task
                // always ends as a CancellationException.
                if (task.isSuccessful()) source.setResult(task.getResult());
                else if (task.isCanceled()) source.setException(new CancellationException());
                else source.setException(task.getException());
                return null;
            });
        } catch (Exception e) {
            // This also covers a callable that returns null, because continueWith on null throws a
            // NullPointerException that lands here.
            source.setException(e);
        }
    }
}
