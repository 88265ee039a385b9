/*
 * Forwards an OutputConfig and its LanguageRegistry target, with the ValueState argument, to a
 * ConfirmDialog output-config handler picked by kind.
 */
package app.events;

public final class ResourceDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final output.OutputConfig resource;

    public ResourceDispatch(LanguageRegistry target, output.OutputConfig resource, int kind) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        output.OutputConfig resource = this.resource;
        // Kind 0 gives the event and any other kind the update. The argument must be a ValueState,
        // or the cast fails at invoke time.
        switch (kind) {
            case 0:
                ConfirmDialog.onOutputConfigEvent(target, resource, (ValueState) o);
                return;
            default:
                ConfirmDialog.onOutputConfigUpdate(target, resource, (ValueState) o);
        }
    }

}
