/*
 * Empty interface, used as the type of the source passed to handleVipDismiss.
 */
package subscription;

public interface ProductSource {}
