/*
 * Declares nothing itself. It only inherits the defaults constant from DefaultsHolder.
 */
package app.config;

public final class EmptyConfig implements DefaultsHolder {
}
