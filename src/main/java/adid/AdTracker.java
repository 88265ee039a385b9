/*
 * Empty type with no members; ResetFlagCollector casts each emitted value to it.
 */
package adid;

public final class AdTracker
        {

}
