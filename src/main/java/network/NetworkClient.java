package network;

import okhttp3.OkHttpClient;

/** The app's HTTP client: OkHttp's, built from the given settings. */
public class NetworkClient extends OkHttpClient {
    public NetworkClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
