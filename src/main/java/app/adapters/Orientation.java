package app.adapters;

/**
 * Declares vertical and horizontal layout directions, each tagged with a lowercase string.
 */
public enum Orientation {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    Orientation(String value) {}
}
