package app.strings;

/** Collects one string array of the header: slot 0 the data, 1 the strings, 2 the serialized IR. */
public class ValueState extends StringCollector {
    public final MetadataVisitor visitor;
    public final int slot;

    public ValueState(MetadataVisitor visitor, int slot) {
        this.visitor = visitor;
        this.slot = slot;
    }

    @Override
    public void onStrings(String[] values) {
        HeaderData header = visitor.metadata;
        if (slot == 0) {
            header.data = values;
        } else if (slot == 1) {
            header.strings = values;
        } else {
            header.serializedIr = values;
        }
    }
}
