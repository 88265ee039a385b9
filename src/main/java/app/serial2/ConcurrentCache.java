/*
 * Wraps one ConcurrentHashMap, so several threads can read and write it at once.
 */
package app.serial2;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
