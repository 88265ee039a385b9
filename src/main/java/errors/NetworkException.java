/*
 * Unchecked exception carrying only a message; a concrete WrappedRuntimeException subtype.
 */
package errors;

public final class NetworkException extends WrappedRuntimeException {

    private static final long serialVersionUID = 2736378835587004853L;

    public NetworkException(final String message) {
        super(message);
    }
}
