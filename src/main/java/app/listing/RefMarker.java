/*
 * Declares no methods; ModelOperations takes it in its flag, member and parameter queries.
 */
package app.listing;

public interface RefMarker {
}
