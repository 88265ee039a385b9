// Stand-in for Google Mobile Ads (not served by any registry): a native ad and its assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(new AdapterResponseInfo("admob"));
    }

    /** Runs once, when the ad's view first comes on screen (as the SDK records an impression). */
    private Runnable impression;

    void recordImpression() {
        Runnable r = impression;
        impression = null;
        if (r != null) r.run();
    }

    /** The stand-in's ad: plain labelled texts and a grey icon; [impression] runs once it is shown. */
    public static NativeAd testAd(String adUnitId, Runnable impression) {
        NativeAd ad = testAd(adUnitId);
        ad.impression = impression;
        return ad;
    }

    public static NativeAd testAd(String adUnitId) {
        return new NativeAd() {
            public String getHeadline() { return "Test ad (AdMob native)"; }
            public String getBody() { return adUnitId; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() {
                return new Image() {
                    public Drawable getDrawable() { return new ColorDrawable(Color.GRAY); }
                };
            }
            public void setOnPaidEventListener(OnPaidEventListener listener) {}
            public void destroy() {}
        };
    }
}
