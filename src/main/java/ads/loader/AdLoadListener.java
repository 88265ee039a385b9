package ads.loader;

import ads.errors.AdError;

/**
 * 广告加载监听器
 */
public interface AdLoadListener {
    /**
     * 广告开始加载
     */
    void onAdLoadStart(String uniqueId);

    /**
     * 广告加载失败
     *
     * @param error 错误
     */
    void onAdLoadFailed(String uniqueId, AdError error);

    /**
     * 广告加载成功
     *
     * @param ad 广告数据
     */
    void onAdLoadSuccess(String uniqueId, Object ad);
}
