/*
 * Binds a position value to a LanguageRegistry target. On invoke it passes both, with the
 * ValueState argument, to one of four ConfirmDialog time handlers.
 */
package app.events;

public final class TimeDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final long positionMs;

    /**
     * Kind comes first and target last in this constructor, unlike the field order.
     */
    public TimeDispatch(int kind, long positionMs, LanguageRegistry target) {
        this.kind = kind;
        this.target = target;
        this.positionMs = positionMs;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        long positionMs = this.positionMs;
        // Kinds 0, 1 and 2 choose event, update and report. Any other kind calls onTimeChange.
        switch (kind) {
            case 0:
                ConfirmDialog.onTimeEvent(target, positionMs, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onTimeUpdate(target, positionMs, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onTimeReport(target, positionMs, (ValueState) o);
                return;
            default:
                ConfirmDialog.onTimeChange(target, positionMs, (ValueState) o);
        }
    }

}
