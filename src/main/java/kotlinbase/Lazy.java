package kotlinbase;

/** A value computed on first use (the standard library's Lazy, as Java callers name it). */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
