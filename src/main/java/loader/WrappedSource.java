package loader;

/** A source backed by a provider, in the given mode. */
public final class WrappedSource implements Source {
    public final SourceProvider provider;
    public final int mode;

    public WrappedSource(SourceProvider provider, int mode) {
        this.provider = provider;
        this.mode = mode;
    }
}
