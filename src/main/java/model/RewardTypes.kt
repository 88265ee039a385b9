/*
 * Names the ads library's AdConfig RewardConfig and its AdRequest RewardRequest.
 */
package model

typealias RewardConfig = com.kwai.network.ads.AdConfig
typealias RewardRequest = com.kwai.network.ads.AdRequest
