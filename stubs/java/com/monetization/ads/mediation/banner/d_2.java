// Stand-in for the Yandex Mobile Ads SDK, not served by a registry: the members the app names.
package com.monetization.ads.mediation.banner;

/** A mediated banner whose refresh the SDK schedules. */
public interface d_2 {
    void refresh();
}
