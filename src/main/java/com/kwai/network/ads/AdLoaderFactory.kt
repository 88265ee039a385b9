/*
 * Creates a new KwaiAdLoader from the given request config on every call.
 */
package com.kwai.network.ads

import adloader.AdLoader
import adloader.AdLoaderCreator
import adrequest.RequestConfig

class AdLoaderFactory : AdLoaderCreator<RequestConfig> {
    override fun createKwaiAdLoaderInstance(kwaiRequestConfig: RequestConfig): AdLoader {
        return KwaiAdLoader(kwaiRequestConfig)
    }
}
