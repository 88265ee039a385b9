// Stand-in for Google Mobile Ads (not served by any registry): hears that initialization completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
