package ads.bidding;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

import ads.view.NativeAdContainer;

/**
 * A network-specific ad loader that sessions keep as their delegate. The callback hears the
 * network's events (the notify methods below).
 */
public abstract class AdProviderBase {
    public final AdCallback callback;

    public boolean canShow(Activity activity) {
        return false;
    }

    public AdProviderBase(AdCallback adCallback) {
        this.callback = adCallback;
    }

    public abstract boolean isExpired();

    /** Loads the network's ad for unit [str]; [hashMap] holds the unit and the expected price ("JZnPayvI"). */
    public void loadAd(String str, HashMap<String, Object> hashMap) {
        sendEvent(hashMap, str, false);
    }

    /** Drops what the network keeps cached for this ad once it is used. */
    public void resetCache() {
    }

    /** Marks the ad as taken, before it is shown or its cache dropped. */
    public void prepareShow() {
    }

    public final void beforeShow() {
        prepareShow();
    }

    /** Closes the network's own full-screen ad activity, if [activity] is one. */
    public boolean closeAdActivity(Activity activity) {
        return false;
    }

    /** Hears a failed client-side bid of this provider's network, when one is attached. */
    public BidController bidController;

    public interface BidController {
        void onBidFailed();
    }

    /** Native formats render into [viewGroup] from the template; full-screen formats have nothing to render. */
    public boolean loadInto(ViewGroup viewGroup, NativeAdContainer nativeAdContainer) {
        return false;
    }

    /**
     * Sessions call this when their own expiry has passed, just before releasing the delegate.
     */
    public void markShown() {
    }

    public abstract void release();

    /** The banner's form of loadAd. */
    public void sendEvent(HashMap<String, Object> hashMap, String str, boolean z) {
    }

    /** Full-screen formats show over [activity]; view formats are shown with showInto. */
    public boolean show(Activity activity) {
        return false;
    }

    public boolean showInto(Activity activity, ViewGroup viewGroup) {
        return false;
    }

    // The network's events, under the names the providers and their listeners use.
    public final void notifyLoaded() {
        if (callback != null) callback.onAdLoaded();
    }

    public final void notifyLoadFailed(int code, String message) {
        if (callback != null) callback.onLoadFailed(code, message);
    }

    public final void onLoadFailed(int code, String message) {
        notifyLoadFailed(code, message);
    }

    public final void notifyShown() {
        if (callback != null) callback.onAdShown(null);
    }

    public final void notifyImpression() {
        notifyShown();
    }

    public final void notifyClicked() {
        if (callback != null) callback.onAdClicked();
    }

    public final void notifyDismissed() {
        if (callback != null) callback.onAdClosed();
    }

    public final void notifyError(int code, String message) {
        if (callback != null) callback.onShowFailed(code, message);
    }

    public final void notifyRewarded(int amount) {
        if (callback != null) callback.onRewarded(amount);
    }

    public final void notifyUnready() {
        if (callback != null) callback.onToponCustomUnReady();
    }

    /** The price the network bid or reports for the loaded ad. */
    public final void updatePrice(double price) {
        if (callback != null) callback.onBidPrice(price);
    }

    public final void reportBidPrice(double price) {
        updatePrice(price);
    }

    /** Revenue the network reported for a shown ad. */
    public final void applyWeightedValue(WeightedValue value) {
        if (callback != null) callback.onEcpmReport(value.value);
    }

    // The same events under the names the SDK listeners use.
    public final void onAdLoaded() {
        notifyLoaded();
    }

    public final void onAdClicked() {
        notifyClicked();
    }

    public final void onAdClosed() {
        notifyDismissed();
    }

    public final void onImpression() {
        notifyImpression();
    }

    // The same events under the names the TopOn and Meta listeners use.
    public final void reportClick() {
        notifyClicked();
    }

    /** Called on the ad's impression. */
    public final void reportClose() {
        notifyImpression();
    }

    public final void onDismissed() {
        notifyDismissed();
    }

    public final void reportUnready() {
        notifyUnready();
    }

    public final void setPrice(double price) {
        updatePrice(price);
    }

    public final void reportScaled(double price) {
        updatePrice(price);
    }

    /** The revenue (eCPM) the network reports for a shown ad. */
    public final void raiseBid(double value) {
        if (callback != null) callback.onEcpmReport(value);
    }

    public final void reportObject(double value) {
        raiseBid(value);
    }

    public final void clearAd() {
        release();
    }

    public void setValue(double value) {
        updatePrice(value);
    }

    // The load result, price and source network under the names the network listeners use.
    public final void onLoaded() {
        notifyLoaded();
    }

    public final void loadFailed(int code, String message) {
        notifyLoadFailed(code, message);
    }

    public final void reportLoadFailure(int code, String message) {
        notifyLoadFailed(code, message);
    }

    public final void onFail(int code, String message) {
        notifyLoadFailed(code, message);
    }

    public final void applyPrice(double price) {
        updatePrice(price);
    }

    public final void setEcpm(double price) {
        updatePrice(price);
    }

    public final void destroyAd() {
        release();
    }

    /** The network that filled the ad (its id in the app's numbering: 4 AdMob, 11 Meta, 26 TopOn). */
    public int networkId;

    public final void setNetworkName(int id) {
        networkId = id;
    }

    public final void setNetworkId(int id) {
        networkId = id;
    }

    public final void reportSource(int id) {
        networkId = id;
    }

    public final void setNetworkType(int id) {
        networkId = id;
    }

    public final void setNetwork(int id) {
        networkId = id;
    }
}
