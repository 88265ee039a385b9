package crash.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor that crash reporting's own tasks share. */
public final class TaskExecutors {
    private TaskExecutors() {}

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
