// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the base of a custom rewarded network adapter.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
