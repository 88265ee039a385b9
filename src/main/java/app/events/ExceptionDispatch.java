/*
 * Pairs an Exception with a LanguageRegistry target. On invoke it passes both, with the ValueState
 * argument, to one of four ConfirmDialog error handlers picked by kind.
 */
package app.events;

public final class ExceptionDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final Exception exception;

    public ExceptionDispatch(LanguageRegistry target, Exception exception, int kind) {
        this.kind = kind;
        this.target = target;
        this.exception = exception;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        Exception exception = this.exception;
        // Kinds 0 to 2 select event, update and report. Every other value, negative ones too,
        // selects onErrorChange.
        switch (kind) {
            case 0:
                ConfirmDialog.onErrorEvent(target, exception, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onErrorUpdate(target, exception, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onErrorReport(target, exception, (ValueState) o);
                return;
            default:
                ConfirmDialog.onErrorChange(target, exception, (ValueState) o);
        }
    }

}
