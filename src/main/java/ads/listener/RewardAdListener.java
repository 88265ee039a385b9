package ads.listener;

/**
 * 激励广告事件
 */
public interface RewardAdListener extends AdEventListener {
    /**
     * Play start and end are reported in addition to the common ad events.
     */
    void onAdPlayStart();
    void onAdPlayEnd();
}
