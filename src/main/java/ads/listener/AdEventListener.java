package ads.listener;

import adinfo.AdInfoMeta;

import price.PriceFormatter;

/**
 * 广告事件监听
 */
public interface AdEventListener {
    void onAdShow(AdInfoMeta adInfo);
    void onAdClick(AdInfoMeta adInfo);
    void onAdClose(AdInfoMeta adInfo);
    void onAdSkip(AdInfoMeta adInfo);
    /**
     * The failure reason is passed as a PriceFormatter.
     */
    void onAdFailed(AdInfoMeta adInfo, PriceFormatter reason);
    /**
     * This callback takes no ad info, unlike the other events.
     */
    void onAdReward();
}
