/*
 * Captures an a_2 owner, a ub_2 request and a kind; running it hands owner and request to one of
 * two static a_2 methods.
 */
package app.ads.tasks;

import com.inmobi.media.ub_2;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdRequestTask implements Runnable {

    public final com.inmobi.ads.controllers.a_2 owner;
    public final ub_2 request;
    public final int kind;

    public AdRequestTask(com.inmobi.ads.controllers.a_2 owner, ub_2 request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        // Kind 0 calls a_2.c and any other value calls a_2.b; both take the owner first, then the
        // request.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.a_2.c(owner, request);
                break;
            default:
                com.inmobi.ads.controllers.a_2.b(owner, request);
                break;
        }
    }
}
