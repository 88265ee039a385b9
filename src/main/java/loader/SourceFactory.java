package loader;

public interface SourceFactory {
    Source build(FactoryContext context);
}
