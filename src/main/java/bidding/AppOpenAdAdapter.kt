/*
 * Lets bidding code name ads.bidding.AppOpenProvider as AppOpenAdAdapter.
 */
package bidding

typealias AppOpenAdAdapter = ads.bidding.AppOpenProvider
