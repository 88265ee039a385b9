/*
 * Holds one ad source's details as read from JSON by Gson, with each field bound to a short
 * serialized key. Getters cover the network name, placement, unit, type and eCPM. The app ID and
 * SDK version are stored but have no getter.
 */
package ads.bidding;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AdSourceInfo {

    @SerializedName(value = "s8so")
    @Nullable
    private String networkName;

    @SerializedName(value = "z0au")
    @Nullable
    private String placementId;

    @SerializedName(value = "rzk6")
    @Nullable
    private String unitId;

    @SerializedName(value = "ayte")
    @Nullable
    private String type;

    @SerializedName(value = "r8o6")
    @Nullable
    private String appId;

    @SerializedName(value = "tr8n")
    @Nullable
    private String sdkVersion;

    /**
     * Primitive, so JSON without this key leaves it at 0.0 instead of null.
     */
    @SerializedName(value = "xx7y")
    private double ecpm;

    public final String getNetworkName() {
        return this.networkName;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final String getType() {
        return this.type;
    }

    public final double getEcpm() {
        return this.ecpm;
    }
}
