/*
 * Holds a string id with start and end values for a LanguageRegistry target. It relays them, with
 * the ValueState argument, to a ConfirmDialog named-timing handler.
 */
package app.events;

public final class StringEventDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final String id;

    public final long start;

    public final long end;

    public StringEventDispatch(LanguageRegistry target, String id, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.start = start;
        this.end = end;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 is the event; all other kinds are the update.
        switch (kind) {
            case 0:
                ConfirmDialog.onNamedTimingEvent(target, id, start, end, (ValueState) o);
                return;
            default:
                ConfirmDialog.onNamedTimingUpdate(target, id, start, end, (ValueState) o);
        }
    }

}
