/*
 * Declares no methods; RefList implements it so it can serve as a holder.
 */
package app.listing;

public interface RefHolder {
}
