/*
 * Forwards TopOn banner events for one unit id to its BannerAdAdapter2. Shows and auto-refreshes
 * both count as impressions and report the ad info. Failures are turned into numeric codes. On
 * load, it works out a price and rejects the load in two cases: when the shared AdCache already
 * lists the unit id, or when d_2.f accepts the ad's ext info. Otherwise it adds the adapter's
 * placement id to that cache, applies a price, reports the source and signals the load.
 */
package ads.bidding;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bm_2;
import com.anythink.network.admob.AdmobATBannerAdapter;

import app.text2.TextDirectionState;

import java.lang.reflect.Field;

public final class BannerListener implements ATBannerExListener {
    public final BannerAdAdapter2 owner;
    public final String unitId;

    public BannerListener(BannerAdAdapter2 bannerAdAdapter2, String str) {
        this.owner = bannerAdAdapter2;
        this.unitId = str;
    }

    /**
     * Auto-refresh failures are ignored and reach the adapter only as the absence of a refresh.
     */
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
        BannerAdAdapter2 bannerAdAdapter2 = this.owner;
        bannerAdAdapter2.onImpression();
        bannerAdAdapter2.reportObject(com.bumptech.glide.d_2.e(aTAdInfo));
    }

    public final void onBannerClicked(ATAdInfo aTAdInfo) {
        this.owner.onAdClicked();
    }

    public final void onBannerClose(ATAdInfo aTAdInfo) {
        this.owner.onAdClosed();
    }

    public final void onBannerFailed(AdError adError) {
        BannerAdAdapter2 bannerAdAdapter2 = this.owner;
        TextDirectionState.setZero(bannerAdAdapter2);
        // A null error, a null code or a non-numeric code such as "E1" all fall back to 100.
        int code;
        if (adError != null) {
            try {
                String rawCode = adError.getCode();
                if (rawCode != null) {
                    code = Integer.parseInt(rawCode);
                } else {
                    code = 100;
                }
            } catch (Exception e) {
                code = 100;
            }
        } else {
            code = 100;
        }
        bannerAdAdapter2.onLoadFailed(code, adError != null ? adError.getDesc() : null);
    }

    public final void onBannerLoaded() {
        double d;
        ATAdStatusInfo statusInfo;
        ATAdInfo aTTopAdInfo;
        BannerAdAdapter2 bannerAdAdapter2 = this.owner;
        ATBannerView aTBannerView = bannerAdAdapter2.bannerView;
        // The top ad comes from the banner view's status. It is null when there is no view or no
        // status, which later leads to failure code 2.
        if (aTBannerView == null || (statusInfo = aTBannerView.checkAdStatus()) == null) {
            aTTopAdInfo = null;
        } else {
            aTTopAdInfo = statusInfo.getATTopAdInfo();
        }
        // A price is worked out only when d_2.d maps the network firm id to 4. Every other source
        // starts with 0.
        if (aTTopAdInfo == null || com.bumptech.glide.d_2.d(aTTopAdInfo.getNetworkFirmId()) != 4) {
            d = 0.0d;
        } else {
            // Read the bid price kept by the AdMob adapter's unit group info
            try {
                // Reflection reads field "a" of the ad info, then field "K" of the AdMob adapter's
                // unit group info. A missing field, a different adapter type or any thrown error
                // all yield 0.
                Field adapterField = aTTopAdInfo.getClass().getDeclaredField("a");
                adapterField.setAccessible(true);
                Object adapter = adapterField.get(aTTopAdInfo);
                if (adapter instanceof AdmobATBannerAdapter) {
                    bm_2 unitGroupInfo = ((AdmobATBannerAdapter) adapter).getUnitGroupInfo();
                    if (unitGroupInfo != null) {
                        Field priceField = unitGroupInfo.getClass().getDeclaredField("K");
                        priceField.setAccessible(true);
                        d = priceField.getDouble(unitGroupInfo);
                    } else {
                        d = 0.0d;
                    }
                } else {
                    d = 0.0d;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                d = 0.0d;
            }
            // The negated test also catches NaN. The fallback is the adapter's own positive price,
            // else d_2.c of the placement id with arguments 2.5 and 20.5.
            if (!(d > 0.0d)) {
                double d2 = bannerAdAdapter2.price;
                if (d2 > 0.0d) {
                    d = d2;
                } else {
                    d = com.bumptech.glide.d_2.c(aTTopAdInfo.getPlacementId(), 2.5d, 20.5d);
                }
            }
        }
        // This is reported before the duplicate and ext checks, so rejected loads are reported
        // too.
        bannerAdAdapter2.reportScaled(d);
        // The shared AdCache lives in b_2.e and is created on first use. The instanceof checks
        // below also rule out null.
        if (androidx.appcompat.app.b_2.e == null) {
            androidx.appcompat.app.b_2.e = new AdCache();
        }
        AdCache adCache = androidx.appcompat.app.b_2.e;
        // The repeat check looks up this listener's unit id. The entry added below is the
        // adapter's placementId.
        if ((adCache instanceof AdCache) && adCache.pendingPlacements.contains(this.unitId)) {
            bannerAdAdapter2.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
        } else if (aTTopAdInfo != null) {
            if (com.bumptech.glide.d_2.f(aTTopAdInfo.getExtInfoMap())) {
                bannerAdAdapter2.reportUnready();
                bannerAdAdapter2.onLoadFailed(3, "load failed custom");
                return;
            }
            if (androidx.appcompat.app.b_2.e == null) {
                androidx.appcompat.app.b_2.e = new AdCache();
            }
            AdCache adCache2 = androidx.appcompat.app.b_2.e;
            if (adCache2 instanceof AdCache) {
                String str = bannerAdAdapter2.placementId;
                adCache2.pendingPlacements.add(str);
            }
            // For firm id 2 the price worked out above is applied, and it is 0 unless the firm-4
            // branch ran. Other sources use the eCPM carried in the ad info.
            boolean z = aTTopAdInfo.getNetworkFirmId() == 2;
            if (z) {
                bannerAdAdapter2.applyPrice(d);
            } else {
                bannerAdAdapter2.applyPrice(aTTopAdInfo.getEcpm());
            }
            bannerAdAdapter2.reportSource(com.bumptech.glide.d_2.d(aTTopAdInfo.getNetworkFirmId()));
            bannerAdAdapter2.onAdLoaded();
        } else {
            // No top ad info after a load event counts as failure code 2.
            bannerAdAdapter2.onLoadFailed(2, "load failed");
        }
    }

    public final void onBannerShow(ATAdInfo aTAdInfo) {
        BannerAdAdapter2 bannerAdAdapter2 = this.owner;
        bannerAdAdapter2.onImpression();
        bannerAdAdapter2.reportObject(com.bumptech.glide.d_2.e(aTAdInfo));
    }

    public final void onDeeplinkCallback(boolean z, ATAdInfo aTAdInfo, boolean z2) {
    }

    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }
}
