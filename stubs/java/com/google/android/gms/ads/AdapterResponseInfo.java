// Stand-in for Google Mobile Ads (not served by any registry): which ad source filled a request.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceId;

    public AdapterResponseInfo(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }
}
