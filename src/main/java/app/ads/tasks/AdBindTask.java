/*
 * Holds a b_2 owner, an AdMetaInfo and a kind so that one of two static calls on b_2 can be queued
 * as a Runnable and made later with those values.
 */
package app.ads.tasks;

import com.inmobi.ads.controllers.b_2;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdBindTask implements Runnable {

    public final b_2 owner;
    public final com.inmobi.ads.AdMetaInfo metaInfo;
    public final int kind;

    public AdBindTask(b_2 owner, com.inmobi.ads.AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls b_2.a; any other value, negative ones included, goes to b_2.b with the same
        // arguments.
        switch (kind) {
            case 0:
                b_2.a(owner, metaInfo);
                break;
            default:
                b_2.b(owner, metaInfo);
                break;
        }
    }
}
