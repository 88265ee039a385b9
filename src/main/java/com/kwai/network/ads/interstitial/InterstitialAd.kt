/*
 * Names Interstitial.Ad as InterstitialAd in this package, without a wrapper type.
 */
package com.kwai.network.ads.interstitial

typealias InterstitialAd = com.kwai.network.ads.Interstitial.Ad
