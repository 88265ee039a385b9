/*
 * Creates a RewardAdLoader for a request config; the argument is cast to KwaiRequestConfig, so any
 * other type throws ClassCastException.
 */
package com.kwai.network.ads

import com.kwai.network.ads.config.KwaiRequestConfig
import com.kwai.network.ads.loader.AdLoader
import ads.loader.KwaiAdLoaderService

class KwaiAdLoaderServiceImpl : KwaiAdLoaderService {
    override fun createKwaiAdLoaderInstance(kwaiRequestConfig: Any): AdLoader {
        return RewardAdLoader(kwaiRequestConfig as KwaiRequestConfig)
    }
}
