/*
 * Handles a Google Mobile Ads interstitial load for one unit id. On failure it records the
 * adapter's price as a maximum in AdStatsCache and reports the error. On success it stores the ad
 * and its source id, derives a rounded floor price, and applies the higher of the adapter's price
 * and the unit's running average. It then reports the source and the load.
 */
package ads.bidding;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdAdapter owner;
    public final String unitId;

    public InterstitialLoadCallback(InterstitialAdAdapter interstitialAdAdapter, String unitId) {
        this.unitId = unitId;
        this.owner = interstitialAdAdapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdAdapter owner = this.owner;
        double price = owner.price;
        // Prices at or below 1e-9 count as unset and leave the statistics alone.
        if (price > 1.0E-9d) {
            AdStatsCache.updateMax(unitId, price);
        }
        owner.onLoadFailed(error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdAdapter adapter = this.owner;
        adapter.interstitialAd = interstitialAd;
        String adSourceId;
        ResponseInfo info = interstitialAd != null ? interstitialAd.getResponseInfo() : null;
        if (info != null) {
            AdapterResponseInfo loadedAd = info.getLoadedAdapterResponseInfo();
            if (loadedAd != null) {
                adSourceId = loadedAd.getAdSourceId();
            } else {
                adSourceId = null;
            }
        } else {
            adSourceId = null;
        }
        // A missing response or adapter info leaves bidId empty rather than null.
        if (adSourceId == null) {
            adSourceId = "";
        }
        adapter.bidId = adSourceId;
        double avgEcpm = RunningAverageStore.getAverage(unitId);
        double price = adapter.price;
        double floorPrice = 0.0D;
        if (price > 1.0E-9d) {
            AdStatsCache.updateMin(unitId, price);
            double price2 = adapter.price;
            // Round the price down to a step that grows with the price
            if (price2 >= 80.0D) {
                floorPrice = (double) (((int) (price2 / (double) 10)) * 10);
            } else if (price2 >= 40.0D) {
                floorPrice = (double) (((int) (price2 / (double) 5)) * 5);
            } else if (price2 >= 24.0D) {
                floorPrice = (double) (((int) (price2 / (double) 4)) * 4);
            } else if (price2 >= 9.0D) {
                floorPrice = (double) (((int) (price2 / (double) 3)) * 3);
            } else if (price2 >= 5.0D) {
                floorPrice = (double) ((int) price2);
            } else {
                floorPrice = (double) (((int) (price2 / (double) 0.5d)) * 0.5d);
            }
            // A tiny price such as 0.004 rounds to 0 and is lifted to 0.01.
            if (Double.compare(floorPrice, 0.01d) < 0) {
                floorPrice = 0.01d;
            }
            adapter.floorPrice = floorPrice;
            // The applied price is the larger of the bid and the average. For example, a bid of
            // 3.7 against an average of 4.2 applies 4.2.
            if (price2 > avgEcpm) {
                adapter.applyPrice(price2);
            } else {
                adapter.applyPrice(avgEcpm);
            }
        } else if (avgEcpm > 1.0E-9d) {
            adapter.applyPrice(avgEcpm);
        }
        adapter.reportSource(com.facebook.applinks.b_2.d(adapter.bidId));
        adapter.onAdLoaded();
    }
}
