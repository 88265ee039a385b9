/*
 * Base class for an ad provider that builds request strings and loads ads. It keeps a single load
 * outcome and a queue of AdLoadCallback listeners waiting to hear that outcome.
 */
package ads.bidding;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AdProvider {
    public abstract void loadAd(StateCallback stateValue);

    public abstract String getName();

    public abstract String buildRequest(String id, double price);

    public abstract String buildRequestWithConfig(String id, double price, AdRequestInfo info);

    public abstract String formatPrice(String id, double price);

    /**
     * Listeners waiting for the load result. The queue is untyped, and notifyResult casts each
     * entry to AdLoadCallback.
     */
    public final ConcurrentLinkedQueue callbacks = new ConcurrentLinkedQueue();

    public volatile LoadState state = LoadState.NONE;

    /**
     * The outcome is recorded first, so isSucceed already reflects it inside the callbacks. The
     * queue is then polled until empty, so each queued listener is called once and removed. A
     * listener queued after the drain is not called by this run.
     */
    public final void notifyResult(boolean succeed, String str) {
        this.state = succeed ? LoadState.SUCCEED : LoadState.FAILED;
        AdLoadCallback poll;
        while ((poll = (AdLoadCallback) this.callbacks.poll()) != null) {
            if (succeed) {
                poll.onLoaded();
            } else {
                poll.onError(str);
            }
        }
    }

    public final boolean isSucceed() {
        return this.state == LoadState.SUCCEED;
    }
}
