/*
 * Binds a TrackInfo to a LanguageRegistry target. When invoked, it sends both, with the ValueState
 * argument, to one of four ConfirmDialog track-info handlers.
 */
package app.events;

public final class TrackDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final support.TrackInfo track;

    public TrackDispatch(LanguageRegistry target, support.TrackInfo track, int kind) {
        this.kind = kind;
        this.target = target;
        this.track = track;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        support.TrackInfo track = this.track;
        // Kinds 0, 1 and 2 pick event, update and report. Every other kind falls through to
        // onTrackInfoChange.
        switch (kind) {
            case 0:
                ConfirmDialog.onTrackInfoEvent(target, track, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onTrackInfoUpdate(target, track, (ValueState) o);
                return;
            case 2:
                ConfirmDialog.onTrackInfoReport(target, track, (ValueState) o);
                return;
            default:
                ConfirmDialog.onTrackInfoChange(target, track, (ValueState) o);
        }
    }

}
