/*
 * Gson-mapped config entry holding an interval, a priority, a retry count, a weight and an
 * optional BidResponse. Only the network and the interval have getters.
 */
package ads.bidding;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ConfigItem {
    @SerializedName("lbs8")
    private long intervalMs;
    @SerializedName("xoid")
    private int priority;
    @SerializedName("xvub")
    private int retryCount;
    @SerializedName("wtfw")
    private int weight;
    /**
     * Absent from the JSON leaves this null, so callers of getNetwork must check.
     */
    @Nullable
    @SerializedName("tf0z")
    private BidResponse network;

    @Nullable
    public final BidResponse getNetwork() {
        return this.network;
    }

    public final long getIntervalMs() {
        return this.intervalMs;
    }
}
