/*
 * Lets ad request code name the Kwai ad network's AdConfig as RequestConfig.
 */
package adrequest

typealias RequestConfig = com.kwai.network.ads.AdConfig
