package crash.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import handlers.CompletionHandler;

/** Crash reporting's core: its background work runs on [executor]. */
public abstract class RequestProcessor {
    public final Executor executor;

    protected RequestProcessor(Executor executor) {
        this.executor = executor;
    }

    /** Starts the background initialization with [settings]; the task completes when it is done. */
    public abstract Task<?> initialize(CompletionHandler settings);
}
