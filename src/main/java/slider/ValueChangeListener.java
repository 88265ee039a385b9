package slider;

/** Told when a slider's thumb moves: its value while dragged, its progress as a plain number. */
public interface ValueChangeListener {
    default void onValueChanged(Float value) {
    }

    default void onProgressChanged(float value) {
    }
}
