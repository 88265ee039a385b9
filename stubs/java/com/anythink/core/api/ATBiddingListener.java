// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: receives a custom network's bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
