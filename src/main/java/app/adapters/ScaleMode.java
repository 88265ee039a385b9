package app.adapters;

/**
 * Lists four ways to scale content, each with a lowercase string tag.
 */
public enum ScaleMode {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit"),
    STRETCH("stretch");
    public static final ContainerCompanion DEFAULT = new ContainerCompanion(8, 0);

    ScaleMode(String value) {}
}
