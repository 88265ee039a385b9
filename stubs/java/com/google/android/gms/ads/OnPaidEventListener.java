// Stand-in for Google Mobile Ads (not served by any registry): hears the value a shown ad earned.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
