/*
 * Routes a native ad's close-button click to the owning adapter's dismissal handler. All other
 * dislike callbacks keep the superclass behaviour.
 */
package ads.bidding;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeListener extends ATNativeDislikeListener {

    public final NativeAdAdapter owner;

    public NativeDislikeListener(NativeAdAdapter nativeAdAdapter) {
        super();
        this.owner = nativeAdAdapter;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.onDismissed();
    }
}
