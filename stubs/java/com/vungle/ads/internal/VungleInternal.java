// Stand-in for the Vungle ad SDK's internals (no registry serves it): the static form reads the
// lazy value it is given.
package com.vungle.ads.internal;

public final class VungleInternal {
    private VungleInternal() {}

    public static Object a(ui.Lazy lazy) {
        return lazy.getValue();
    }
}
