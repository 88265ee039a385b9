package handlers;

/** The settings source that crash reporting's background initialization reads. */
public interface CompletionHandler {
}
