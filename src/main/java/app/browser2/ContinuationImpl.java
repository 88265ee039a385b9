/*
 * Continuation used when BrowserController.processUrl suspends; its fields carry that call's
 * values across the suspension, and invokeSuspend re-enters processUrl with this object.
 */
package app.browser2;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BrowserController owner;
    public int labelBits;
    public Object result;
    public final BrowserController host;
    public long timestamp;
    public String url;

    public ContinuationImpl(BrowserController browserController, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.host = browserController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed value and marks labelBits with its top bit before re-entering
        // processUrl with a null URL.
        this.labelBits |= 0x80000000;
        return host.processUrl(null, this);
    }
}
