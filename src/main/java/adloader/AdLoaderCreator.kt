/*
 * Declares a factory that builds an ad loader from a request config of type C.
 */
package adloader

typealias AdLoader = ads.loader.AdLoader2

interface AdLoaderCreator<C> {
    fun createKwaiAdLoaderInstance(kwaiRequestConfig: C): AdLoader
}
