/*
 * Ad loader contract: load from a bid request, then release.
 */
package ads.loader;

import ad.BidRequest;

public interface AdLoader2 {
    /**
     * 加载广告
     */
    void loadAd(BidRequest bidRequest);

    /**
     * 释放
     */
    void release();
}
