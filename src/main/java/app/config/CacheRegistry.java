package app.config;

import app.core.CompositionLocalDefaults;
import cache.CacheSlot;

/**
 * Keeps three cache slots, each built with first argument 0 and its own factory.
 */
public final class CacheRegistry implements CacheRegistryHolder {
    public final CacheSlot primaryCache = new CacheSlot(0, FailedState.instance);
    public final CacheSlot secondaryCache = new CacheSlot(0, CompositionLocalDefaults.stateHolderFactory);
    public final CacheSlot tertiaryCache;

    public CacheRegistry() {
        // Built for its side effects only; the slot itself is not kept.
        new CacheSlot(0, SlotInitializer.instance);
        tertiaryCache = new CacheSlot(0, SlotFactory.instance);
    }
}
