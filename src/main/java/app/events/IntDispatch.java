/*
 * Binds an int to a LanguageRegistry target. When invoked, it forwards both, with the ValueState
 * argument, to one of six ConfirmDialog value handlers chosen by kind.
 */
package app.events;

public final class IntDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final int index;

    public IntDispatch(LanguageRegistry target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        int index = this.index;
        // Kinds 0 through 4 map to event, update, report, change and notice in that order. Any
        // other kind, such as 5 or -1, reaches onValueSignal.
        switch (kind) {
            case 0:
                ConfirmDialog.onValueEvent(target, index, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onValueUpdate(target, index, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onValueReport(target, index, (ValueState) o);
                return;
            case 3:
                ConfirmDialog.onValueChange(target, index, (ValueState) o);
                return;
            case 4:
                ConfirmDialog.onValueNotice(target, index, (ValueState) o);
                return;
            default:
                ConfirmDialog.onValueSignal(target, index, (ValueState) o);
        }
    }

}
