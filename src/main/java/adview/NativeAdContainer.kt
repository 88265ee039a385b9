package adview

/** The TopOn native adapter's name for the native ad template. */
typealias NativeAdContainer = ads.view.NativeAdContainer
