package com.mitavio.sdk.api.toponCustom

/** What an ad unit tells a custom TopOn adapter's pending bid: won at a price, failed, or no longer ready. */
abstract class ToponNotify {
    abstract fun onC2SSuccess(price: Double)
    abstract fun onC2SFailed()
    abstract fun onToponCustomUnReady()
}
