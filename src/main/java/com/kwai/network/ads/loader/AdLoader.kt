/*
 * Lets code in this package use ads.loader.AdLoader2 under the name AdLoader.
 */
package com.kwai.network.ads.loader

typealias AdLoader = ads.loader.AdLoader2
