// Stand-in for the Vungle ad SDK's banner implementation (no registry serves it).
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public abstract class BannerAdImpl {
    /** The banner's ad failed to play. */
    public abstract void onPlayError(VungleError error);
}
