package loader;

public interface FactoryContext {
}
