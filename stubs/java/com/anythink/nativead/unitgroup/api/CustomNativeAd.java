// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: a custom network's native ad.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.BaseAd;

public class CustomNativeAd extends BaseAd {
}
