package app.config;

/**
 * Gives each implementer the shared Defaults singleton as an interface constant.
 */
public interface DefaultsHolder {
    Defaults defaults = Defaults.instance;
}
