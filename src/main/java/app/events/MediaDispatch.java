/*
 * Forwards a MediaInfo and its LanguageRegistry target, with the ValueState argument, to a
 * ConfirmDialog media-info handler chosen by kind.
 */
package app.events;

public final class MediaDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final media.MediaInfo item;

    public MediaDispatch(LanguageRegistry target, media.MediaInfo item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        LanguageRegistry target = this.target;
        media.MediaInfo item = this.item;
        // Only kind 0 reaches onMediaInfoEvent; every other kind is handled as an update.
        switch (kind) {
            case 0:
                ConfirmDialog.onMediaInfoEvent(target, item, (ValueState) o);
                return;
            default:
                ConfirmDialog.onMediaInfoUpdate(target, item, (ValueState) o);
        }
    }

}
