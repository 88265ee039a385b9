/*
 * Makes the loader package's BidNotifier usable by this name in the bid package as the same type.
 */
package com.kwai.network.ads.bid

typealias BidNotifier = com.kwai.network.ads.loader.BidNotifier
