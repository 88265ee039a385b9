// Stand-in for Google Mobile Ads (not served by any registry): a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
