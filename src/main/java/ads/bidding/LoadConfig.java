/*
 * Immutable load parameters: a price, a unit id and a g_2 config, all kept as given.
 */
package ads.bidding;

public final class LoadConfig {
    public final double price;

    public final String unitId;

    public final com.facebook.internal.g_2 activityContext;

    public LoadConfig(double d, String str, com.facebook.internal.g_2 config) {
        this.price = d;
        this.unitId = str;
        this.activityContext = config;
    }
}
