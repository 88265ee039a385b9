package app.strings;

/** What MetadataVisitor reads from a class's metadata annotation. */
public final class HeaderData {
    public Kind kind;
    public int[] version;
    public String name;
    public int extraInt;
    public String packageName;
    public String[] data;
    public String[] strings;
    public String[] serializedIr;
}
