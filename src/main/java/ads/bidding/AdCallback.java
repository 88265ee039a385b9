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
}
