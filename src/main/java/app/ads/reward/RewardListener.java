/*
 * Adds a single reward-earned callback on top of the events AdEventListener already declares.
 */
package app.ads.reward;

import adevent.AdEventListener;

public interface RewardListener extends AdEventListener {
    void onRewardEarned();
}
