package app.ads2;

/**
 * Unlike AdCallback, it has no failure or show notification.
 */
public interface OpenAdCallback{

    void onAdLoaded();

    void onAdReady();

    default void onClose() {}

    default void onShow() {}
}
