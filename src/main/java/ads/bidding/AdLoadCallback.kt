package ads.bidding

/** Told whether an ad network's SDK finished initialising. */
interface AdLoadCallback {
    fun onLoaded()

    fun onError(message: String?)
}
