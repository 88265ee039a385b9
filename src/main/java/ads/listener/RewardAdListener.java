/*
 * Callbacks that a rewarded ad reports through: load, error, click, show, playback start and end,
 * failure with an AdError, and the reward.
 */
package ads.listener;

import ads.model.AdError;
import ads.model.AdInfoMeta;

/**
 * 激励广告事件
 */
public interface RewardAdListener {
    void onAdLoaded(AdInfoMeta adInfo);
    void onAdError(AdInfoMeta adInfo);
    void onAdClicked(AdInfoMeta adInfo);
    void onAdShown(AdInfoMeta adInfo);
    void onAdPlayStart();
    void onAdPlayEnd();
    void onAdFailed(AdInfoMeta adInfo, AdError reason);
    void onAdReward();
}
