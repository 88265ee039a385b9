/*
 * Unchecked exception carrying only a message; a concrete WrappedRuntimeException subtype.
 */
package errors;

public final class StateException extends WrappedRuntimeException {

    private static final long serialVersionUID = -775269289273925740L;

    public StateException(final String message) {
        super(message);
    }
}
