package barcode;

/**
 * Base exception that never fills in a stack trace.
 */
public abstract class StacklessException extends Exception
 {
    /**
     * True when running under Surefire tests.
     */
    public static final boolean isTestEnv = System.getProperty("surefire.test.class.path") != null;
    /**
     * Shared zero-length trace that subclasses pass to setStackTrace.
     */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    /*
     * Convert the Exception to not require a stack trace.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning null skips stack capture, so creating these exceptions is cheap and records no
        // frames.
        return null;
    }
}
