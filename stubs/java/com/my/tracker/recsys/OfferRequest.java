// Stand-in for the myTracker SDK (VK), not served by a registry: the members the app names.
package com.my.tracker.recsys;

/** A request for personalised offers; the static form sends it. */
public interface OfferRequest {
    void send();

    static void c(OfferRequest request) {
        request.send();
    }
}
