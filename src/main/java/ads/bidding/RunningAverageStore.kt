package ads.bidding

/** Running average eCPM of each network, persisted so a new config starts from the last known price. */
object RunningAverageStore {
    private const val PREFIX = "avg_ecpm_"

    @JvmStatic fun getAverage(key: String?): Double = MmkvStore.decodeString(PREFIX + key).toDoubleOrNull() ?: 0.0

    /** Folds [price] into [key]'s average with weight 1/5. */
    @JvmStatic fun add(key: String?, price: Double) {
        val old = getAverage(key)
        MmkvStore.encodeString(PREFIX + key, (if (old <= 0) price else old * 0.8 + price * 0.2).toString())
    }
}
