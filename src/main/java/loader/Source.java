package loader;

public interface Source {
}
