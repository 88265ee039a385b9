/*
 * Single-method contract for anything that exposes a String label.
 */
package app.adapters;

public interface Labeled {
    String getLabel();
}
