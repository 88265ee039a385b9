/*
 * Keeps per-key ad statistics in one process-wide map and mirrors each change to key-value storage
 * as JSON. Every mutator first gets or creates the cached entry, changes it in place and then
 * saves the whole object under a prefixed key. load reads the same prefixed key back into the map.
 */
package ads.bidding;

import app.ads2.AdManager;

import java.util.HashMap;

public abstract class AdStatsCache {

    public static final HashMap<String, AdStats> statsCache = new HashMap<>();

    /**
     * Creates and stores a zero-valued AdStats on first use, so later calls with the same key
     * share and change that one instance.
     */
    public static AdStats getOrCreate(String str) {
        HashMap<String, AdStats> hashMap = statsCache;
        AdStats adStats;
        if (hashMap.containsKey(str)) {
            adStats = hashMap.get(str);
        } else {
            adStats = new AdStats(0.0d);
            hashMap.put(str, adStats);
        }
        return adStats;
    }

    /**
     * Any exception from the update, the storage or the JSON step is printed and swallowed, so
     * callers never see a failure.
     */
    public static void addRevenue(String str, double d) {
        try {
            AdStats adStatsOrCreate = getOrCreate(str);
            if (adStatsOrCreate != null) {
                adStatsOrCreate.addRevenue(d);
                save(str, adStatsOrCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Passes the value to the cached entry's updateMax and then persists the entry; failures are
     * swallowed as in addRevenue.
     */
    public static void updateMax(String str, double d) {
        try {
            AdStats adStatsOrCreate = getOrCreate(str);
            if (adStatsOrCreate != null) {
                adStatsOrCreate.updateMax(d);
                save(str, adStatsOrCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void updateMin(String str, double d) {
        try {
            AdStats adStatsOrCreate = getOrCreate(str);
            if (adStatsOrCreate != null) {
                adStatsOrCreate.updateMin(d);
                save(str, adStatsOrCreate);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A missing stored value becomes an empty string, which Gson parses to null, so nothing is
     * cached and a later getOrCreate starts from zero.
     */
    public static void load(String str) {
        AdStats adStats = null;
        if (AdManager.getContext() != null) {
            String strDecodeString = MmkvStore.decodeString("aHAPUx6o" + str);
            if (strDecodeString == null) {
                strDecodeString = "";
            }
            adStats = (AdStats) JsonCodec.gson.fromJson(strDecodeString, AdStats.class);
        }
        if (adStats != null) {
            statsCache.put(str, adStats);
        }
    }

    /**
     * Writes under the same prefixed key that load reads; without an app context the write is
     * skipped and the change exists only in memory.
     */
    public static void save(String str, AdStats adStats) {
        if (AdManager.getContext() != null) {
            String strConcatTwo = "aHAPUx6o" + str;
            MmkvStore.encodeString(strConcatTwo, JsonCodec.gson.toJson(adStats));
        }
    }
}
