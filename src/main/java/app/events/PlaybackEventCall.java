/*
 * Holds an index with position and duration values for a LanguageRegistry target. On invoke it
 * passes them, with the ValueState argument, to a ConfirmDialog indexed-timing handler.
 */
package app.events;

public final class PlaybackEventCall implements util.EventInvoker {

    public final int kind;

    public final LanguageRegistry target;

    public final int index;

    public final long positionMs;

    public final long durationMs;

    public PlaybackEventCall(LanguageRegistry target, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 is the event; every other kind, not just 1, is the update.
        switch (kind) {
            case 0:
                ConfirmDialog.onIndexedTimingEvent(target, index, positionMs, durationMs, (ValueState) o);
                return;
            default:
                ConfirmDialog.onIndexedTimingUpdate(target, index, positionMs, durationMs, (ValueState) o);
        }
    }

}
