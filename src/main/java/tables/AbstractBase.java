/*
 * Empty abstract class with no fields or methods.
 */
package tables;

public abstract class AbstractBase {}
