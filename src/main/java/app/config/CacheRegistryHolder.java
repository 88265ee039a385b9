/*
 * One shared CacheRegistry, created when this interface initializes and seen by every implementer.
 */
package app.config;

public interface CacheRegistryHolder extends CacheProvider {
    CacheRegistry registry = new CacheRegistry();
}
