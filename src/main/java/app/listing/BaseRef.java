/*
 * Declares no methods; a Ref subtype shared by LinkedRef and ChainedRef.
 */
package app.listing;

public interface BaseRef extends Ref {
}
