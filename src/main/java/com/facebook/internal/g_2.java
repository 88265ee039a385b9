/*
 * Hands ad-network events on to the ad session this callback holds, and drops them when the target
 * is anything else. Each forwarding method asks session(), which returns null unless the target is
 * an AbstractAdSession, so other targets get no calls. Price updates and bid prices both set the
 * session's price, and ready and loaded both mark a win. Start and end events are ignored.
 */
package com.facebook.internal;

import ads.bidding.AbstractAdSession;
import ads.bidding.AdCallback;
import ads.bidding.WeightedValue;

/**
 * A callback bound to a target [u]; [n] says which role it plays. Bound to an ad session, it hands
 * the network's events to the session (2 open/splash, 4 interstitial, other kinds native/banner).
 */
public final class g_2 implements AdCallback, subscription.ProductSource {
    public final Object u;
    public final int n;

    public g_2(Object target, int kind) {
        this.u = target;
        this.n = kind;
    }

    /**
     * The kind defaults to 0.
     */
    public g_2(Object target) {
        this(target, 0);
    }

    /**
     * This null is what turns every forwarding method below into a no-op.
     */
    private AbstractAdSession session() {
        return u instanceof AbstractAdSession ? (AbstractAdSession) u : null;
    }

    @Override public void onAdStart() {}

    @Override public void onPriceUpdate(double d) {
        AbstractAdSession s = session();
        if (s != null) s.setPrice(d);
    }

    @Override public void onLoadFailed(int i, String str) {
        AbstractAdSession s = session();
        if (s != null) s.onLoadFailed(i, str);
    }

    @Override public void onAdEnd() {}

    @Override public void onShowFailed(int i, String str) {
        AbstractAdSession s = session();
        if (s != null) s.onShowFailed(i, str);
    }

    @Override public void onAdShown(WeightedValue weightedValue) {
        AbstractAdSession s = session();
        if (s != null) s.onShow();
    }

    @Override public void onAdClosed() {
        AbstractAdSession s = session();
        if (s != null) s.reportClose();
    }

    @Override public void onRewarded(int i) {
        AbstractAdSession s = session();
        // The settings check keeps a reward from throwing when the session has no settings.
        if (s != null && s.settings != null) s.settings.onAdReward();
    }

    @Override public void onAdClicked() {
        AbstractAdSession s = session();
        if (s != null) s.reportClick();
    }

    @Override public void onAdLoaded() {
        AbstractAdSession s = session();
        if (s != null) s.onWin();
    }

    /**
     * This writes the same price as onPriceUpdate, so whichever call comes last wins.
     */
    @Override public void onBidPrice(double d) {
        AbstractAdSession s = session();
        if (s != null) s.setPrice(d);
    }

    /**
     * Ready counts as loaded, so it also calls onWin on the session.
     */
    @Override public void onAdReady() {
        onAdLoaded();
    }

    @Override public void onEcpmReport(double d) {
        AbstractAdSession s = session();
        if (s != null) s.reportPrice(d);
    }

    @Override public void onToponCustomUnReady() {
        AbstractAdSession s = session();
        if (s != null) s.notifyUnready();
    }
}
