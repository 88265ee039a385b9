/*
 * Holds one shared, default-configured Gson instance so callers don't need to build their own.
 */
package ads.bidding;

public abstract class JsonCodec {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
