/*
 * Captures an a_2 owner, a WeakReference and a kind; a later run passes owner and reference to one
 * of two static methods of the nested a_2$k.
 */
package app.ads.tasks;

import java.lang.ref.WeakReference;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdWeakRefTask implements Runnable {

    public final com.inmobi.ads.controllers.a_2 owner;
    public final WeakReference reference;
    public final int kind;

    public AdWeakRefTask(com.inmobi.ads.controllers.a_2 owner, WeakReference reference, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reference = reference;
    }

    @Override
    public final void run() {
        // Kind 0 calls a_2$k.a, any other value a_2$k.b; the reference itself is passed on and is
        // not resolved here.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.a_2$k.a(owner, reference);
                break;
            default:
                com.inmobi.ads.controllers.a_2$k.b(owner, reference);
                break;
        }
    }
}
