/*
 * Holds one boolean flag and a LanguageRegistry target. When invoked, it forwards both, along with
 * the ValueState argument, to one of four ConfirmDialog flag handlers chosen by kind.
 */
package app.events;

public final class BooleanDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final boolean enabled;

    public BooleanDispatch(int kind, LanguageRegistry target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        boolean enabled = this.enabled;
        // Kinds 0, 1 and 2 pick the event, update and report handlers. Every other kind, negative
        // values included, falls through to onFlagChange.
        switch (kind) {
            case 0:
                ConfirmDialog.onFlagEvent(target, enabled, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onFlagUpdate(target, enabled, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onFlagReport(target, enabled, (ValueState) o);
                return;
            default:
                ConfirmDialog.onFlagChange(target, enabled, (ValueState) o);
        }
    }

}
