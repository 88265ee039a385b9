/*
 * Gives registry's ComponentFactory a name in this package.
 */
package app.components

typealias ComponentFactory = registry.ComponentFactory
