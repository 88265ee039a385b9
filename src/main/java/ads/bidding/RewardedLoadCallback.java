/*
 * Google Mobile Ads load callback for a rewarded ad that feeds prices back into AdStatsCache and
 * settles the loader's price. On failure it passes the attempted price to updateMax and then
 * reports the error. On success it stores the ad and its ad source ID, passes the price to
 * updateMin, applies the higher of the attempted price and the placement's running average, and
 * sets the network name.
 */
package ads.bidding;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final String placementId;
    public final RewardedAdLoader controller;

    public RewardedLoadCallback(RewardedAdLoader controller, String placementId) {
        this.placementId = placementId;
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdLoader controller = this.controller;
        double price = controller.price;
        // Prices at or below 1e-9 count as no price, so zero is never recorded.
        if (price > 1.0E-9d) {
            AdStatsCache.updateMax(placementId, price);
        }
        controller.loadFailed(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdLoader controller = this.controller;
        controller.rewardedAd = rewardedAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        String adSourceId;
        // Any missing link in the response chain makes the ad unit ID an empty string, not null.
        if (rewardedAd == null || (responseInfo = rewardedAd.getResponseInfo()) == null
                || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                || (adSourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
            adSourceId = "";
        }
        controller.adUnitId = adSourceId;
        double average = RunningAverageStore.getAverage(placementId);
        double price = controller.price;
        // For example, price 2.0 with average 3.5 applies 3.5; price 4.0 with average 3.5 applies
        // 4.0; price 0 with average 3.5 applies 3.5; and when both are 0, no price is applied.
        if (price > 1.0E-9d) {
            AdStatsCache.updateMin(placementId, price);
            if (controller.price > average) {
                controller.applyPrice(controller.price);
            } else {
                controller.applyPrice(average);
            }
        } else if (average > 1.0E-9d) {
            controller.applyPrice(average);
        }
        controller.setNetworkName(com.facebook.applinks.b_2.d(controller.adUnitId));
        controller.onLoaded();
    }
}
