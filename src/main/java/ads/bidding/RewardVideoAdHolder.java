/*
 * Holds one TopOn rewarded video for a placement. loadAd creates the ad object on first use,
 * attaching a BiddingStatusListener and a MultiRoleHandler, and then asks it to load. Later calls
 * reuse that object. Whenever the held ad is not ready, and again in markShown, the placement id
 * is removed from the shared AdCache's pending set, the same set BannerListener checks for repeat
 * loads.
 */
package ads.bidding;

import android.content.Context;

import app.bookmark.MultiRoleHandler;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import app.ads2.AdManager;

import java.util.HashMap;

import kotlin.Unit;

/**
 * TopOn rewarded video ad holder.
 */
public final class RewardVideoAdHolder extends AdProviderBase {
    /**
     * Empty until the first load. It is then set on every load and used as the cache key.
     */
    public String placementId = "";
    public ATRewardVideoAd rewardVideoAd;

    public double price;

    public RewardVideoAdHolder(com.facebook.internal.g_2 config) {
        super(config);
    }

    @Override
    public void loadAd(String str, HashMap hashMap) {
        // This is stored before the context check, so markShown uses the latest id even when the
        // load fails.
        this.placementId = str;
        Context context = AdManager.getContext();
        // Stays null when there is no context or no ad object, which ends in -10008.
        Unit unit = null;
        if (context != null) {
            ATRewardVideoAd existing = this.rewardVideoAd;
            if (existing == null) {
                ATRewardVideoAd aTRewardVideoAd = new ATRewardVideoAd(context, this.placementId);
                this.rewardVideoAd = aTRewardVideoAd;
                // An ad that is not ready is no longer counted as loaded for this placement
                if (!aTRewardVideoAd.isAdReady()) {
                    if (androidx.appcompat.app.b_2.e == null) {
                        androidx.appcompat.app.b_2.e = new AdCache();
                    }
                    AdCache adCache = androidx.appcompat.app.b_2.e;
                    if (adCache instanceof AdCache) {
                        String placementId = this.placementId;
                        adCache.pendingPlacements.remove(placementId);
                    }
                }
                ATRewardVideoAd aTRewardVideoAd2 = this.rewardVideoAd;
                if (aTRewardVideoAd2 != null) {
                    // The status listener is given the placement and the type 4.
                    aTRewardVideoAd2.setAdSourceStatusListener(new BiddingStatusListener(this, str, 4));
                }
                ATRewardVideoAd aTRewardVideoAd3 = this.rewardVideoAd;
                if (aTRewardVideoAd3 != null) {
                    aTRewardVideoAd3.setAdListener(new MultiRoleHandler(18, this, str));
                }
            } else if (!existing.isAdReady()) {
                if (androidx.appcompat.app.b_2.e == null) {
                    androidx.appcompat.app.b_2.e = new AdCache();
                }
                AdCache adCache2 = androidx.appcompat.app.b_2.e;
                if (adCache2 instanceof AdCache) {
                    String placementId2 = this.placementId;
                    adCache2.pendingPlacements.remove(placementId2);
                }
            }
            ATRewardVideoAd aTRewardVideoAd4 = this.rewardVideoAd;
            if (aTRewardVideoAd4 != null) {
                // load is requested on new and reused ad objects alike.
                aTRewardVideoAd4.load();
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public void markShown() {
        // Showing reports the ad unready and frees the placement in the pending set for the next
        // load.
        reportUnready();
        if (androidx.appcompat.app.b_2.e == null) {
            androidx.appcompat.app.b_2.e = new AdCache();
        }
        AdCache adCache = androidx.appcompat.app.b_2.e;
        if (adCache instanceof AdCache) {
            String placementId = this.placementId;
            adCache.pendingPlacements.remove(placementId);
        }
    }

    @Override
    public void release() {
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        if (aTRewardVideoAd != null) {
            // Only the ad listener is detached before the object is dropped; the status listener
            // stays as set.
            aTRewardVideoAd.setAdListener(null);
        }
        this.rewardVideoAd = null;
    }

    @Override
    public boolean isExpired() {
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        // True when there is no ad or the SDK says it is not ready.
        return aTRewardVideoAd == null || !aTRewardVideoAd.isAdReady();
    }
}
