package loader;

public interface SourceProvider {
}
