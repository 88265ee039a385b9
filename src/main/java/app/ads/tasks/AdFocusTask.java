/*
 * Captures an a_2 owner and a kind, and when run makes one of three static calls with that owner
 * as the only argument.
 */
package app.ads.tasks;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdFocusTask implements Runnable {

    public final com.inmobi.ads.controllers.a_2 owner;
    public final int kind;

    public AdFocusTask(com.inmobi.ads.controllers.a_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls a_2.d, kind 1 calls a_2$f.a, and every other value, negatives included,
        // calls a_2$f.b.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.a_2.d(owner);
                break;
            case 1:
                com.inmobi.ads.controllers.a_2$f.a(owner);
                break;
            default:
                com.inmobi.ads.controllers.a_2$f.b(owner);
                break;
        }
    }
}
