/*
 * Captures an e_2 owner, a raw Map and a kind so that one of two static e_2 methods can later
 * receive the owner and that map.
 */
package app.ads.tasks;

import java.util.Map;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdParamsTask implements Runnable {

    public final com.inmobi.ads.controllers.e_2 owner;
    public final Map params;
    public final int kind;

    public AdParamsTask(com.inmobi.ads.controllers.e_2 owner, Map params, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        // Kind 0 calls r and any other value calls q; the map reference given to the constructor
        // is the one passed on.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.e_2.r(owner, params);
                break;
            default:
                com.inmobi.ads.controllers.e_2.q(owner, params);
                break;
        }
    }
}
