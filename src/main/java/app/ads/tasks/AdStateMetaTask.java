/*
 * Captures a c_2 owner, an AdMetaInfo and a kind so that one of two static c_2 methods is called
 * with them later, on whatever thread runs the task.
 */
package app.ads.tasks;

/**
 * Runs one of the controller callbacks, chosen by {@code kind}.
 */
public final class AdStateMetaTask implements Runnable {

    public final com.inmobi.ads.controllers.c_2 owner;
    public final com.inmobi.ads.AdMetaInfo metaInfo;
    public final int kind;

    public AdStateMetaTask(com.inmobi.ads.controllers.c_2 owner, com.inmobi.ads.AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        // Kind 0 calls y; all other values call z with the same two arguments.
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.c_2.y(owner, metaInfo);
                break;
            default:
                com.inmobi.ads.controllers.c_2.z(owner, metaInfo);
                break;
        }
    }
}
