/*
 * Captures an e_2 owner, a request status and a kind, so that a later run passes the owner and
 * status to one of two static e_2 methods.
 */
package app.ads.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdRequestStatusTask implements Runnable {

    public final com.inmobi.ads.controllers.e_2 owner;
    public final InMobiAdRequestStatus status;
    public final int kind;

    public AdRequestStatusTask(com.inmobi.ads.controllers.e_2 owner, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        // Kind 0 calls j; every other value calls p with the same owner and status.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.e_2.j(owner, status);
                break;
            default:
                com.inmobi.ads.controllers.e_2.p(owner, status);
                break;
        }
    }
}
