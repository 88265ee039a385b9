package chunk;

/** A pooled unit of work that a TextDirectionState creates and recycles. */
public interface Chunk {
}
