/*
 * Lets code name AdConfig as KwaiRequestConfig; the alias adds no new type.
 */
package com.kwai.network.ads.config

typealias KwaiRequestConfig = com.kwai.network.ads.AdConfig
