/*
 * Captures a load description and its media data for a LanguageRegistry target. On invoke it hands
 * all three, plus the ValueState argument, to a ConfirmDialog load handler selected by kind.
 */
package app.events;

public final class LoadDispatch implements util.EventInvoker {
    public final int kind;

    public final LanguageRegistry target;

    public final loading.LoadInfo loadInfo;

    public final loading.MediaData mediaData;

    public LoadDispatch(LanguageRegistry target, loading.LoadInfo loadInfo, loading.MediaData mediaData, int kind) {
        this.kind = kind;
        this.target = target;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        loading.LoadInfo loadInfo = this.loadInfo;
        LanguageRegistry target = this.target;
        loading.MediaData mediaData = this.mediaData;
        // Kind 0 reports the event and kind 1 the update. Every other kind, not only 2, goes to
        // onLoadReport.
        switch (kind) {
            case 0:
                ConfirmDialog.onLoadEvent(target, loadInfo, mediaData, (ValueState) o);
                return;
            case 1:
                ConfirmDialog.onLoadUpdate(target, loadInfo, mediaData, (ValueState) o);
                return;
            default:
                ConfirmDialog.onLoadReport(target, loadInfo, mediaData, (ValueState) o);
        }
    }

}
