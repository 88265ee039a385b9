// Stand-in for the Yandex Mobile Ads SDK, not served by a registry: the members the app names.
package com.monetization.ads.mediation.banner;

public final class e_2 {
    public static void b(d_2 banner) {
        banner.refresh();
    }
}
