/*
 * Continuation for the static BrowserController.processDetectedUrl; its fields hold that call's
 * values while it is suspended, and resuming passes host, a null URL and this object back in.
 */
package app.browser2;

public final class ContinuationImpl2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BrowserController owner;
    public int labelBits;
    public Object result;
    public final BrowserController host;
    public String url;

    public ContinuationImpl2(BrowserController browserController, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.host = browserController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of labelBits is set on every resume, before the call is made again.
        this.labelBits |= 0x80000000;
        return BrowserController.processDetectedUrl(host, null, this);
    }
}
