/*
 * Pairs a timestamp with a map of values; given only a timestamp, the map is a new m.f_2.
 */
package app.state;

import java.util.Map;

public final class CacheEntry {

    public final long timestamp;
    public final Map values;

    public CacheEntry(long timestamp) {
        this(timestamp, new m.f_2());
    }

    public CacheEntry(long timestamp, Map values) {
        this.timestamp = timestamp;
        this.values = values;
    }

}
