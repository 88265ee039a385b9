package app.ads2;

/**
 * Unlike AdCallback, it has no failure or show notification.
 */
public interface OpenAdCallback{

    void onAdLoaded();

    void onAdReady();

    /** The open ad closed or failed to show (ConsentCallback's name). */
    default void onAdClosed() {}

    /** The open ad is on screen (ConsentCallback's name). */
    default void show() {}

    /** Asks for a fresh ad after this one; no listener calls it yet. */
    default void onReloadAd() {}

    default void onClose() { onAdClosed(); }

    default void onShow() { show(); }
}
