/*
 * Captures a d_2 owner and a kind; a later run makes one of three static calls on d_2 with the
 * owner alone.
 */
package app.ads.tasks;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdRefreshTask implements Runnable {

    public final com.inmobi.ads.controllers.d_2 owner;
    public final int kind;

    public AdRefreshTask(com.inmobi.ads.controllers.d_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls z, kind 1 calls B, and any other value, negatives included, calls C.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.d_2.z(owner);
                break;
            case 1:
                com.inmobi.ads.controllers.d_2.B(owner);
                break;
            default:
                com.inmobi.ads.controllers.d_2.C(owner);
                break;
        }
    }
}
