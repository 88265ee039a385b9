package barcode;

/**
 * Shared instance that is thrown without a stack trace.
 */
public final class PreallocatedException extends StacklessException
        {
    /**
     * One shared instance, so throwing it allocates nothing and carries no stack trace.
     */
    public static final PreallocatedException instance = new PreallocatedException();

    /**
     * Give the shared instance an empty stack trace.
     */
    static {
        instance.setStackTrace(EMPTY_STACK);
    }
}
