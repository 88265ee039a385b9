/*
 * Declares no methods; the BaseRef kind taken by ModelOperations.getDefaultFormat.
 */
package app.listing;

public interface ChainedRef extends BaseRef {
}
