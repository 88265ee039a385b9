/*
 * Splash-ad listener that turns SDK events into calls on its owning adapter and, on load, works
 * out a price before it accepts or rejects the ad. The load path sets a price first. It then
 * refuses the ad if this placement is already pending in the shared AdCache, and then checks the
 * top ad's extra info. An accepted ad marks its placement pending, sets price and network, and
 * calls onLoaded. A timeout and a no-fill both pass the adapter to TextDirectionState.setZero, and
 * a no-fill also reports a failure.
 */
package ads.bidding;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bm_2;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import app.text2.TextDirectionState;

import java.lang.reflect.Field;

public final class PlacementLoadListener implements ATSplashExListener {
    public final SplashAdAdapter owner;
    public final String placementId;

    public PlacementLoadListener(SplashAdAdapter splashAdAdapter, String str) {
        this.owner = splashAdAdapter;
        this.placementId = str;
    }

    @Override
    public final void onAdClick(ATAdInfo aTAdInfo) {
        this.owner.reportClick();
    }

    @Override
    public final void onAdDismiss(ATAdInfo aTAdInfo, ATSplashAdExtraInfo aTSplashAdExtraInfo) {
        SplashAdAdapter splashAdAdapter = this.owner;
        View adContainer = splashAdAdapter.container;
        if (adContainer != null) {
            // The container is hidden before the adapter handles dismissal.
            adContainer.setVisibility(View.GONE);
        }
        splashAdAdapter.onDismissed();
    }

    @Override
    public final void onAdLoadTimeout() {
        TextDirectionState.setZero(this.owner);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        double ecpm;
        ATAdStatusInfo aTAdStatusInfo;
        ATAdInfo aTAdInfoGetTopAdInfo;
        SplashAdAdapter splashAdAdapter = this.owner;
        ATSplashAd aTSplashAd = splashAdAdapter.splashAd;
        // A missing splash ad or a missing status both leave no top ad, which later fails the load
        // with code 2.
        if (aTSplashAd == null || (aTAdStatusInfo = aTSplashAd.checkAdStatus()) == null) {
            aTAdInfoGetTopAdInfo = null;
        } else {
            aTAdInfoGetTopAdInfo = aTAdStatusInfo.getATTopAdInfo();
        }
        double d = 0.0d;
        // Unless the top ad's mapped network ID is 4, the price stays 0.
        if (aTAdInfoGetTopAdInfo == null || com.bumptech.glide.d_2.d(aTAdInfoGetTopAdInfo.getNetworkFirmId()) != 4) {
            ecpm = 0.0d;
        } else {
            // The AdMob bid price is only reachable through private SDK fields.
            try {
                Field declaredField = aTAdInfoGetTopAdInfo.getClass().getDeclaredField("a");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(aTAdInfoGetTopAdInfo);
                // Only an AdmobATSplashAdapter in that field gives unit group info; anything else
                // means a price of 0, which then goes to the fallbacks below.
                bm_2 unitGroupInfo = obj instanceof AdmobATSplashAdapter ? ((AdmobATSplashAdapter) obj).getUnitGroupInfo() : null;
                if (unitGroupInfo != null) {
                    Field declaredField2 = unitGroupInfo.getClass().getDeclaredField("K");
                    declaredField2.setAccessible(true);
                    ecpm = declaredField2.getDouble(unitGroupInfo);
                } else {
                    ecpm = 0.0d;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ecpm = 0.0d;
            }
            d = ecpm;
            // Fallback order: the reflected price, then the adapter's existing price, then a value
            // obtained from the placement ID with arguments 10.5 and 100.5. Zero, negative and NaN
            // values all fail the greater-than test and move to the next source.
            if (!(d > 0.0d)) {
                d = splashAdAdapter.price;
                if (!(d > 0.0d)) {
                    d = com.bumptech.glide.d_2.c(aTAdInfoGetTopAdInfo.getPlacementId(), 10.5d, 100.5d);
                }
            }
        }
        splashAdAdapter.setPrice(d);
        // Creates the shared cache in that static field on first use, so the checks below always
        // have an instance.
        if (androidx.appcompat.app.b_2.e == null) {
            androidx.appcompat.app.b_2.e = new AdCache();
        }
        AdCache adCache = androidx.appcompat.app.b_2.e;
        String str = this.placementId;
        int i = 2;
        // A placement already recorded as pending is rejected with -10009 before any other check,
        // so a second load of the same placement fails here.
        if ((adCache instanceof AdCache) && adCache.pendingPlacements.contains(str)) {
            splashAdAdapter.reportLoadFailure(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        if (aTAdInfoGetTopAdInfo == null) {
            splashAdAdapter.reportLoadFailure(2, "load failed");
            return;
        }
        // If the extra info passes this check, the ad is accepted. Otherwise it is cleared and
        // fails with code 3.
        if (!com.bumptech.glide.d_2.f(aTAdInfoGetTopAdInfo.getExtInfoMap())) {
            if (androidx.appcompat.app.b_2.e == null) {
                androidx.appcompat.app.b_2.e = new AdCache();
            }
            AdCache adCache2 = androidx.appcompat.app.b_2.e;
            if (adCache2 instanceof AdCache) {
                String str2 = splashAdAdapter.placementId;
                // Records the placement before onLoaded, so a later load of the same placement is
                // refused by the check above.
                adCache2.pendingPlacements.add(str2);
            }
            // i stays 2 only for network firm ID 2, and then the computed price d is applied; any
            // other firm applies the SDK-reported eCPM.
            if (aTAdInfoGetTopAdInfo.getNetworkFirmId() != 2) {
                i = 0;
            }
            if (i != 0) {
                splashAdAdapter.applyPrice(d);
            } else {
                splashAdAdapter.applyPrice(aTAdInfoGetTopAdInfo.getEcpm());
            }
            splashAdAdapter.setNetworkId(com.bumptech.glide.d_2.d(aTAdInfoGetTopAdInfo.getNetworkFirmId()));
            splashAdAdapter.onLoaded();
            return;
        }
        splashAdAdapter.clearAd();
        splashAdAdapter.reportLoadFailure(3, "load failed custom");
    }

    @Override
    public final void onAdShow(ATAdInfo aTAdInfo) {
        // Reports the show through reportClose and then raises the bid by a value derived from the
        // ad info.
        SplashAdAdapter splashAdAdapter = this.owner;
        splashAdAdapter.reportClose();
        splashAdAdapter.raiseBid(com.bumptech.glide.d_2.e(aTAdInfo));
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }

    @Override
    public final void onNoAdError(AdError adError) {
        SplashAdAdapter splashAdAdapter = this.owner;
        TextDirectionState.setZero(splashAdAdapter);
        // Defaults to 100 when the error or its code is missing or not an integer, because
        // Integer.parseInt throws on null or on non-numeric text and the catch absorbs it.
        int i = 100;
        try {
            i = Integer.parseInt(adError != null ? adError.getCode() : null);
        } catch (Exception unused) {
        }
        splashAdAdapter.reportLoadFailure(i, adError != null ? adError.getDesc() : null);
    }
}
