// Stand-in for Google Mobile Ads (not served by any registry): a banner's or native loader's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdOpened() {}
    public void onAdClosed() {}
}
