/*
 * Gson model of a configuration response that holds a list of items and one settings object, each
 * field bound to a short JSON key. Both nested types are filled through setters, and only the item
 * list has a getter. Some key names appear in both nested classes, which works because Gson
 * resolves keys separately for each class.
 */
package ads.bidding;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ConfigResponse {

    /**
     * Stays null when the JSON omits the key, and getItems then returns null, not an empty list.
     */
    @SerializedName(value = "kxd9")
    @Nullable
    private List<Item> items;

    @SerializedName(value = "ntm3")
    @Nullable
    private Settings settings;

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this response.
     */
    public final List getItems() {
        return this.items;
    }

    /**
     * Keeps the given list by reference. The raw type accepts any ArrayList, so elements must be
     * Item instances for typed reads of the list to work.
     */
    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * One configuration entry. When the JSON omits a key, numeric fields default to 0 and strings
     * to null.
     */
    public static final class Item {

        @SerializedName(value = "qdem")
        private int count;

        @SerializedName(value = "dln5")
        @Nullable
        private String title;

        @SerializedName(value = "k2h1")
        private int priority;

        @SerializedName(value = "f6hs")
        @Nullable
        private String url;

        /**
         * Stored as a long, so values beyond the int range are kept.
         */
        @SerializedName(value = "lbs8")
        private long durationMs;

        public final void setPriority(int i) {
            this.priority = i;
        }

        public final void setDurationMs(long j) {
            this.durationMs = j;
        }

        public final void setTitle(String str) {
            this.title = str;
        }

        public final void setCount(int i) {
            this.count = i;
        }

        public final void setUrl(String str) {
            this.url = str;
        }
    }

    /**
     * Settings block. region, name, startTime and endTime have no setters, and mode can only be
     * reset to 0, so apart from that reset these values come only from JSON.
     */
    public static final class Settings {
        @SerializedName(value = "tdqd")
        @Nullable
        private String hint;

        @SerializedName(value = "zwmu")
        private int priority;

        @SerializedName(value = "ov7z")
        @Nullable
        private String trace;

        @SerializedName(value = "qwk5")
        @Nullable
        private String region;

        @SerializedName(value = "twek")
        @Nullable
        private String key;

        @SerializedName(value = "pxp4")
        @Nullable
        private String label;

        @SerializedName(value = "pamk")
        @Nullable
        private String name;

        /**
         * Uses the same JSON key as Item.priority, but here it fills a separate level field.
         */
        @SerializedName(value = "k2h1")
        private int level;

        @SerializedName(value = "wnad")
        private int sortOrder;

        @SerializedName(value = "oo7t")
        @Nullable
        private String token;

        /**
         * Like endTime, held as a long and set only by deserialization.
         */
        @SerializedName(value = "qk5y")
        private long startTime;

        @SerializedName(value = "jkrr")
        @Nullable
        private String sign;

        @SerializedName(value = "vu28")
        @Nullable
        private String url;

        @SerializedName(value = "rwa2")
        private long endTime;

        @SerializedName(value = "kwuk")
        private int mode;

        @SerializedName(value = "qdem")
        private int count;

        @SerializedName(value = "ozfw")
        @Nullable
        private String extra;

        public final void setSortOrder(int i) {
            this.sortOrder = i;
        }

        public final void setLabel(String str) {
            this.label = str;
        }

        /**
         * Sets mode to 0, the same value it has when the JSON omits the key.
         */
        public final void resetMode() {
            this.mode = 0;
        }

        public final void setExtra(String str) {
            this.extra = str;
        }

        public final void setLevel(int i) {
            this.level = i;
        }

        public final void setTrace(String str) {
            this.trace = str;
        }

        public final void setPriority(int i) {
            this.priority = i;
        }

        public final void setHint(String str) {
            this.hint = str;
        }

        public final void setCount(int i) {
            this.count = i;
        }

        public final void setUrl(String str) {
            this.url = str;
        }

        public final void setKey(String str) {
            this.key = str;
        }

        public final void setToken(String str) {
            this.token = str;
        }

        public final void setSign(String str) {
            this.sign = str;
        }
    }
}
