package ads.bidding

import app.core.AppContext

/**
 * Price correction of one unit for a network that only estimates its price: the estimate is
 * multiplied by [factor] (1 until the server's billed prices say otherwise).
 */
class PriceModel(@JvmField val key: String?) {
    @JvmField var factor: Double = 1.0

    fun applyFactor(base: Double): Double = base * factor
}

/** The price models in memory, by unit, persisted under "n9RKZ_vD" + unit. */
object PriceModelCache {
    @JvmField val models = HashMap<String?, PriceModel>()

    @JvmStatic fun save(key: String?, model: PriceModel) {
        if (AppContext.get() != null) MmkvStore.encodeString("n9RKZ_vD" + key, JsonCodec.gson.toJson(model))
    }
}
