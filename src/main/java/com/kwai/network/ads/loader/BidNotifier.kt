package com.kwai.network.ads.loader

/** Tells the ad network whether its bid won the mediation auction. */
interface BidNotifier {
    fun sendBidWin()
    fun sendBidLose()
}
