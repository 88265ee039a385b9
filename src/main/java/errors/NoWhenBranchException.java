package errors;

/** Thrown when a switch over a closed set of kinds meets a value it does not know. */
public class NoWhenBranchException extends RuntimeException {
    public NoWhenBranchException() {
        super();
    }
}
