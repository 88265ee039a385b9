/*
 * Unchecked exception carrying only a message; a concrete WrappedRuntimeException subtype.
 */
package errors;

public final class ParseException extends WrappedRuntimeException {

    private static final long serialVersionUID = -7791569956366524902L;

    public ParseException(final String message) {
        super(message);
    }
}
