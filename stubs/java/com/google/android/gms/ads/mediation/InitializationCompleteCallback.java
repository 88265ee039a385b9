// Stand-in for Google Mobile Ads (not served by any registry): a mediation adapter's init result.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
