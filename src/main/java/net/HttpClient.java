package net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** An HTTP client: makes calls for requests. */
public class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
