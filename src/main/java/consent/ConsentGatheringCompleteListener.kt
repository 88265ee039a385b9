/*
 * Gives app.ads2.ConsentResultListener the name ConsentGatheringCompleteListener in this package.
 */
package consent

typealias ConsentGatheringCompleteListener = app.ads2.ConsentResultListener
