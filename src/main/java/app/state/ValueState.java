package app.state;

/** A saved view state that a layout restores by value (pager page, gallery position). */
public interface ValueState {
}
