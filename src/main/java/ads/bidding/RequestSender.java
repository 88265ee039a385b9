/*
 * Sends a request to a URL without waiting for the result. It uses one HTTP client held in a lazy
 * static and shared by all sends, and the response is handled by a Tracker callback.
 */
package ads.bidding;

import app.util2.Tracker;
import net.HttpClient;
import net.RequestBuilder;
import runtime.Lazy;
import runtime.LazyKt;
import runtime.LazyThreadSafetyMode;

public abstract class RequestSender {

    /**
     * The client is produced by HttpClientFactory through the lazy holder in synchronized mode, so
     * concurrent first sends get one shared instance.
     */
    public static final Lazy clientLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HttpClientFactory.INSTANCE);

    public static void send(String str) {
        // A null or empty URL is ignored without error.
        if (str == null || str.length() == 0) {
            return;
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(str);
        requestBuilder.prepare();
        ((HttpClient) clientLazy.getValue()).newCall(requestBuilder.build()).enqueue(new Tracker());
    }
}
