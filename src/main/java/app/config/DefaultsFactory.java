package app.config;

import kotlin.jvm.functions.Function0;

/** Builds the value behind Defaults.lazyValue: the shared Defaults. */
public final class DefaultsFactory implements Function0<Defaults> {
    public static final DefaultsFactory instance = new DefaultsFactory();

    @Override
    public Defaults invoke() {
        return Defaults.instance;
    }
}
