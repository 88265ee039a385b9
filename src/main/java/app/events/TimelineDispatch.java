/*
 * Forwards a VideoStore and its LanguageRegistry target, with the ValueState argument, to a
 * ConfirmDialog video-store handler chosen by kind.
 */
package app.events;

import media.VideoStore;

public final class TimelineDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final VideoStore timeline;

    public TimelineDispatch(LanguageRegistry target, VideoStore timeline, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeline = timeline;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        VideoStore timeline = this.timeline;
        // Kind 0 selects the event; any other value selects the update.
        switch (kind) {
            case 0:
                ConfirmDialog.onVideoStoreEvent(target, timeline, (ValueState) o);
                return;
            default:
                ConfirmDialog.onVideoStoreUpdate(target, timeline, (ValueState) o);
        }
    }

}
