// Stand-in for Google Mobile Ads (not served by any registry): the key class of AdMob's network
// extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
