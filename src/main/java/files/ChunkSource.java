package files;

/** The target a mode-5 TextDirectionState wraps. */
public interface ChunkSource {
}
