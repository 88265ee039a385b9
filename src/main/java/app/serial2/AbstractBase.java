/*
 * Abstract base with no members, so it can be used only through subclasses.
 */
package app.serial2;

public abstract class AbstractBase {
}
