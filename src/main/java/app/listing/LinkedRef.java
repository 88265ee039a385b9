/*
 * Declares no methods; the BaseRef kind taken by several ModelOperations queries.
 */
package app.listing;

public interface LinkedRef extends BaseRef {
}
