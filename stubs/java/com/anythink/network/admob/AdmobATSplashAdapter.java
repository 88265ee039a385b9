// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: its AdMob network adapter.
package com.anythink.network.admob;

import com.anythink.core.common.g.bm_2;

public class AdmobATSplashAdapter {
    private bm_2 unitGroupInfo;

    public bm_2 getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
