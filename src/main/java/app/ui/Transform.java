/*
 * Empty abstract class with no members declared.
 */
package app.ui;

public abstract class Transform{
}
