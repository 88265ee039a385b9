package net;

import okhttp3.Request;

/** Builds a GET request for a URL. */
public final class RequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public void setUrl(String url) {
        builder.url(url);
    }

    public void prepare() {
        builder.get();
    }

    public Request build() {
        return builder.build();
    }
}
