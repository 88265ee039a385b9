package app.strings;

/** ValueState for the older header annotation's arrays (MetadataVisitor kind 2). */
public final class ArrayState extends ValueState {
    public ArrayState(MetadataVisitor visitor, int slot) {
        super(visitor, slot);
    }
}
