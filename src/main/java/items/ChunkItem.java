package items;

public interface ChunkItem {
    boolean isStatic();
}
