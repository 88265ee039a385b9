/*
 * Immutable holder that pairs an AdController target with an enabled flag and an event callback,
 * all set once by the constructor.
 */
package app.ads;

import app.ads.AdEventCallbackImpl;
import ads.listener.AdEventCallback;

public final class Binding {
    public final AdController target;
    public final boolean enabled;
    public final AdEventCallback callback;

    public Binding(AdController target, boolean enabled, AdEventCallbackImpl callback) {
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
    }
}
