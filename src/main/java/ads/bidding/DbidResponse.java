/*
 * Gson model of the /dbid reply; the JSON keys are short codes bound by SerializedName, and only
 * the item list is exposed, which may be null.
 */
package ads.bidding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class DbidResponse {
    @SerializedName("p66d")
    private int offset;
    @SerializedName("hp49")
    @Nullable
    private List<ConfigItem> items;
    @SerializedName("gn6n")
    private int total;

    public final List getItems() {
        return this.items;
    }
}
