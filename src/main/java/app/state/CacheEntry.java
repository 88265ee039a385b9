package app.state;

import java.util.Map;

public final class CacheEntry {

    public final long timestamp;
    public final Map values;

    /**
     * Without a map, a new ArrayMap holds the values.
     */
    public CacheEntry(long timestamp) {
        this(timestamp, new androidx.collection.ArrayMap());
    }

    public CacheEntry(long timestamp, Map values) {
        this.timestamp = timestamp;
        this.values = values;
    }

}
