/*
 * Base presenter for interstitial views, adding load-failure handling and ad id lookup.
 */
package com.kwai.network.ads

abstract class BaseInterstitialPresenter(view: InterstitialView) : BasePresenter<InterstitialModel, InterstitialView>(view) {

    abstract fun onLoadFailed(code: Int, msg: String?)
    abstract fun getAdId(): String?
}
