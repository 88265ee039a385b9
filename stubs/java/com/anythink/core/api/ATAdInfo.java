// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the info of a filled ad source.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public int getNetworkFirmId() { return 0; }
    public String getPlacementId() { return ""; }
    public double getEcpm() { return 0; }
    public Map<String, Object> getExtInfoMap() { return extInfoMap; }
}
