/*
 * Forwards native-ad events to the owning adapter. A click is reported as a click. An impression
 * is reported through reportClose and then raises the bid by a value derived from the ad info. The
 * video and deep-link callbacks are left empty.
 */
package ads.bidding;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeEventListener implements ATNativeEventExListener {

    public final NativeAdAdapter owner;

    public NativeEventListener(NativeAdAdapter nativeAdAdapter) {
        this.owner = nativeAdAdapter;
    }

    @Override
    public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.reportClick();
    }

    @Override
    public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        NativeAdAdapter nativeAdAdapter = this.owner;
        nativeAdAdapter.reportClose();
        // If the ad info is null, the impression is still reported but no bid is raised.
        if (aTAdInfo != null) {
            nativeAdAdapter.raiseBid(com.bumptech.glide.d_2.e(aTAdInfo));
        }
    }

    @Override
    public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
    }

    @Override
    public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i) {
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
    }

    @Override
    public final void onDeeplinkCallback(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo, boolean z) {
    }
}
