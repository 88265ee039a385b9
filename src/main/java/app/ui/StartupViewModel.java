package app.ui;

/** The base of the fill kinds (SolidColor is the solid one). */
public abstract class StartupViewModel {
}
