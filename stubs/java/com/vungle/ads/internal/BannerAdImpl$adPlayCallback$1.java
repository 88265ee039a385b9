// Stand-in for the Vungle ad SDK's banner play callback (no registry serves it): the static form
// hands the error to the banner.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public final class BannerAdImpl$adPlayCallback$1 {
    public static void e(BannerAdImpl banner, VungleError error) {
        banner.onPlayError(error);
    }
}
