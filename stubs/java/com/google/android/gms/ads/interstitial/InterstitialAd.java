// Stand-in for Google Mobile Ads (not served by any registry): an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected String label() {
        return "Test ad (AdMob interstitial)";
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
