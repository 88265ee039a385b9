/*
 * Captures a d_2 owner with an AdMetaInfo and a kind; running it passes both values to one of two
 * static methods of d_2.
 */
package app.ads.tasks;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdMetaInfoTask implements Runnable {

    public final com.inmobi.ads.controllers.d_2 owner;
    public final com.inmobi.ads.AdMetaInfo metaInfo;
    public final int kind;

    public AdMetaInfoTask(com.inmobi.ads.controllers.d_2 owner, com.inmobi.ads.AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls d_2.y; every other value calls d_2.A, with the same two arguments in the
        // same order.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.d_2.y(owner, metaInfo);
                break;
            default:
                com.inmobi.ads.controllers.d_2.A(owner, metaInfo);
                break;
        }
    }
}
