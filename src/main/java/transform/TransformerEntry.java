/*
 * Pairs a Transformer with the from and to classes it is filed under; all three fields are final
 * and are set once.
 */
package transform;

public final class TransformerEntry {
    public final Class from;
    public final Class to;
    public final Transformer transformer;

    public TransformerEntry(Class cls, Class cls2, Transformer transformer) {
        this.from = cls;
        this.to = cls2;
        this.transformer = transformer;
    }
}
