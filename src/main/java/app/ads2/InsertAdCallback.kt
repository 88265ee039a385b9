package app.ads2

/** What a screen hears of the interstitial it asked for. */
interface InsertAdCallback {
    fun onShow()
    fun onClose()
    fun onFailed()
}
