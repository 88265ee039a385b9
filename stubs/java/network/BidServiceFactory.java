// Stand-in for the ad network SDK's header-bidding client (no registry serves it): every request
// answers no fill, a response with no bids.
package network;

import java.util.Collections;

import ads.bidding.BidResponse;
import ads.bidding.BidService;

public final class BidServiceFactory {
    private BidServiceFactory() {}

    public static BidService create() {
        return request -> new BidResponse(new BidResponse.Result(Collections.emptyList()));
    }
}
