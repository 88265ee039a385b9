package files;

/** Passed to TextDirectionState.accept; a state accepts every sorter unless it says otherwise. */
public interface FileSorter {
}
