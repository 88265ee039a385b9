package ads.listener;

import ads.model.AdError;
import ads.model.AdInfoMeta;

/**
 * 广告事件监听
 */
public interface AdEventListener {
    void onAdShow(AdInfoMeta adInfo);
    void onAdClick(AdInfoMeta adInfo);
    void onAdClose(AdInfoMeta adInfo);
    void onAdImpression(AdInfoMeta adInfo);
    /**
     * The failure reason is passed as an AdError.
     */
    void onAdFailed(AdInfoMeta adInfo, AdError reason);
    /**
     * This callback takes no ad info, unlike the other events.
     */
    void onAdReward();

    /** A skipped ad counts as closed. */
    default void onAdSkip(AdInfoMeta adInfo) {
        onAdClose(adInfo);
    }
}
