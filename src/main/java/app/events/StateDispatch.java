/*
 * Holds only a LanguageRegistry target. On invoke it calls one of six ConfirmDialog state handlers
 * with that target and the ValueState argument, chosen by kind.
 */
package app.events;

public final class StateDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public StateDispatch(LanguageRegistry target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        // Kinds 0 to 4 map to event, update, report, change and notice. Any other kind, for
        // example 7, reaches onStateSignal.
        switch (kind) {
            case 0:
                ConfirmDialog.onStateEvent(target, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onStateUpdate(target, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onStateReport(target, (ValueState) o);
                return;
            case 3:
                ConfirmDialog.onStateChange(target, (ValueState) o);
                return;
            case 4:
                ConfirmDialog.onStateNotice(target, (ValueState) o);
                return;
            default:
                ConfirmDialog.onStateSignal(target, (ValueState) o);
        }
    }

}
