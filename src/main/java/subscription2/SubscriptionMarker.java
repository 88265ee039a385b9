/*
 * Marker interface with no methods; it only tags implementing types.
 */
package subscription2;

public interface SubscriptionMarker
{
}
