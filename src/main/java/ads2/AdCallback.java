/*
 * Receives an ad's show, click, close, play-complete and show-failure events.
 */
package ads2;

import ads.common.AdError;

public interface AdCallback {
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdPlayComplete();
    void onAdShowFailed(AdError error);
}
