/*
 * Interstitial session that owns one network provider at a time as its delegate. putExtras creates
 * the provider for the placement's network type, stores it, then starts its load with the
 * placement's unit. show hands the activity to the delegate. isExpired releases the provider and
 * clears the delegate and listener once the session or the provider has expired.
 */
package ads.bidding;

import android.app.Activity;

import com.bumptech.glide.manager.s_2;
import com.facebook.internal.g_2;

import java.util.HashMap;

import ads.model.AdPlacement;

public final class InterstitialAdapter2 extends AbstractAdSession {
    public InterstitialAdapter2(AdPlacement adFormatInfo, double d, s_2 manager) {
        super(adFormatInfo, d, manager);
    }

    /**
     * Releases the provider before dropping it. After this, show returns false and isExpired
     * reports true.
     */
    public final void destroy() {
        AdProviderBase adProviderBase = this.delegate;
        if (adProviderBase != null) {
            adProviderBase.release();
        }
        this.delegate = null;
        this.listener = null;
    }

    /**
     * Example: with the session not expired and a live delegate, the result is false and nothing
     * changes. If the session has expired, the delegate first gets markShown, then is destroyed.
     * With no delegate at all, the result is true as well.
     */
    public final boolean isExpired() {
        boolean isExpired = super.isExpired();
        if (isExpired) {
            AdProviderBase adProviderBase = this.delegate;
            if (adProviderBase != null) {
                adProviderBase.markShown();
            }
        }
        boolean expired = true;
        if (!isExpired) {
            AdProviderBase adProviderBase2 = this.delegate;
            if (adProviderBase2 != null && !adProviderBase2.isExpired()) {
                expired = false;
            }
        }
        if (expired) {
            destroy();
        }
        return expired;
    }

    public final void putExtras(HashMap hashMap) {
        AdPlacement adFormatInfo = this.adConfig;
        // A missing placement counts as network 0.
        int i = adFormatInfo != null ? adFormatInfo.networkType : 0;
        g_2 callback = new g_2(this, 2);
        // Network 26 gets a SplashAdAdapter, and every other type, 4 included, gets an
        // AppOpenProvider; both report through the same g_2 callback.
        AdProviderBase adProviderBase = i != 4 ? i != 26 ? new AppOpenProvider(callback) : new SplashAdAdapter(callback) : new AppOpenProvider(callback);
        this.delegate = adProviderBase;
        String str;
        // A missing placement or unit id loads with an empty unit id instead of failing here.
        if (adFormatInfo == null || (str = adFormatInfo.adUnitId) == null) {
            str = "";
        }
        adProviderBase.loadAd(str, hashMap);
    }

    public final boolean show(Activity activity) {
        AdProviderBase adProviderBase = this.delegate;
        return adProviderBase != null ? adProviderBase.show(activity) : false;
    }
}
