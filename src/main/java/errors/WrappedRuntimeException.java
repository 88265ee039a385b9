/*
 * Abstract unchecked exception base whose subclasses pass only a message through.
 */
package errors;

public abstract class WrappedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 4508672474002398542L;

    public WrappedRuntimeException(final String message) {
        super(message);
    }
}
