package ads.bidding;

/**
 * Events an ad source reports to its owner: prices as doubles, error codes as ints.
 */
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

    // The names the merged TextDirectionState calls.
    default void onLoaded() { onAdLoaded(); }

    default void onPriced(double d) { onPriceUpdate(d); }

    default void onFailed(int i, String str) { onLoadFailed(i, str); }

    default void onReward(WeightedValue weightedValue) { onAdShown(weightedValue); }

    default void onPaid(double d) { onEcpmReport(d); }

    default void onClicked() { onAdClicked(); }

    default void onBidding(double d) { onBidPrice(d); }

    default void onDisplayed() { onAdStart(); }

    default void onStatus(int i) { onRewarded(i); }

    default void onDismissed() { onAdClosed(); }
}
