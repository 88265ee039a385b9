/*
 * Abstract bid request keyed by an ad unit id; every instance starts with a floor of 0 in USD and
 * mediation type 0 in its parameter map.
 */
package ad;

import java.util.HashMap;

public abstract class BidRequest {
    public final String adUnitId;
    public final HashMap<String, String> bidParams = new HashMap<>();

    public BidRequest(String str) {
        this.adUnitId = str;
        bidParams.put("bidfloor", "0");
        bidParams.put("bidfloorcur", "USD");
        bidParams.put("knMediationType", "0");
    }
}
