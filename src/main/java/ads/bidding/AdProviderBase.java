package ads.bidding;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

import app.text2.TextDirectionState;
import nativead.NativeAdContainer;

/**
 * A network-specific ad loader that sessions keep as their delegate. The callback is handed to
 * TextDirectionState along with 6.
 */
public abstract class AdProviderBase extends TextDirectionState {
    public abstract boolean canShow(Activity activity);

    public AdProviderBase(AdCallback adCallback) {
        super(adCallback, 6);
    }

    public abstract boolean isExpired();

    public abstract void loadAd(String str, HashMap hashMap);

    public abstract boolean loadInto(ViewGroup viewGroup, NativeAdContainer nativeAdContainer);

    /**
     * Sessions call this when their own expiry has passed, just before releasing the delegate.
     */
    public abstract void markShown();

    public abstract void release();

    public abstract void sendEvent(HashMap hashMap, String str, boolean z);

    public abstract boolean show(Activity activity);

    public abstract boolean showInto(Activity activity, ViewGroup viewGroup);
}
