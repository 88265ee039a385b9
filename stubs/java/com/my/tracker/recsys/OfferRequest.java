// Stand-in for the myTracker SDK's offer request (no registry serves it): the static form runs the
// instance step.
package com.my.tracker.recsys;

public abstract class OfferRequest {
    public abstract void c();

    public static void c(OfferRequest request) {
        request.c();
    }
}
