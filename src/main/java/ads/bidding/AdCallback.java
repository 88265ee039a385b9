/*
 * Receives ad lifecycle events: loading, pricing, bidding, showing, clicks, rewards and closing.
 * Implementers supply the fourteen abstract methods. Each default method only renames an event and
 * forwards it to one abstract method, so overriding a default cuts that forwarding.
 */
package ads.bidding;

public interface AdCallback {
    void onAdStart();

    void onPriceUpdate(double d);

    void onLoadFailed(int i, String str);

    void onAdEnd();

    void onShowFailed(int i, String str);

    void onAdShown(WeightedValue weightedValue);

    void onAdClosed();

    void onRewarded(int i);

    void onAdClicked();

    void onAdLoaded();

    void onBidPrice(double d);

    void onAdReady();

    void onEcpmReport(double d);

    void onToponCustomUnReady();
    // The names the direction/ad-state holder (app.text2.TextDirectionState) calls these events by.
    default void onLoaded() { onAdLoaded(); }

    default void onPriced(double value) { onPriceUpdate(value); }

    default void onFailed(int code, String message) { onLoadFailed(code, message); }

    /**
     * A WeightedValue reward goes to onAdShown, not onRewarded. The integer-only onStatus below is
     * what reaches onRewarded.
     */
    default void onReward(WeightedValue value) { onAdShown(value); }

    default void onPaid(double value) { onEcpmReport(value); }

    default void onClicked() { onAdClicked(); }

    default void onBidding(double value) { onBidPrice(value); }

    default void onDisplayed() { onAdStart(); }

    default void onStatus(int status) { onRewarded(status); }

    default void onDismissed() { onAdClosed(); }
}
