// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: an ad object handed on with a bid result.
package com.anythink.core.api;

import java.util.Map;

public class BaseAd {
    private Map<String, Object> networkInfoMap;

    public Map<String, Object> getNetworkInfoMap() { return networkInfoMap; }
    public void setNetworkInfoMap(Map<String, Object> map) { networkInfoMap = map; }
}
