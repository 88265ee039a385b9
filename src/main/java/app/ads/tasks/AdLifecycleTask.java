/*
 * Captures an e_2 owner and a kind so that a later run makes one of three static calls on e_2,
 * passing the owner.
 */
package app.ads.tasks;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdLifecycleTask implements Runnable {

    public final com.inmobi.ads.controllers.e_2 owner;
    public final int kind;

    public AdLifecycleTask(com.inmobi.ads.controllers.e_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls t, kind 1 calls s, and any other value falls through to n.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.e_2.t(owner);
                break;
            case 1:
                com.inmobi.ads.controllers.e_2.s(owner);
                break;
            default:
                com.inmobi.ads.controllers.e_2.n(owner);
                break;
        }
    }
}
