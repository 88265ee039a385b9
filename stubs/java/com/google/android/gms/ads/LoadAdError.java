// Stand-in for Google Mobile Ads (not served by any registry): a load failure.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
