// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: per ad source load and bid events.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo info);
    void onAdSourceBiddingFilled(ATAdInfo info);
    void onAdSourceBiddingFail(ATAdInfo info, AdError error);
    void onAdSourceAttempt(ATAdInfo info);
    void onAdSourceLoadFilled(ATAdInfo info);
    void onAdSourceLoadFail(ATAdInfo info, AdError error);
}
