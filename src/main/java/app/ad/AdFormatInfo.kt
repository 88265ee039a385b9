/*
 * Lets app.ad code use ads.model placements without importing that package.
 */
package app.ad

typealias AdFormatInfo = ads.model.AdPlacement
