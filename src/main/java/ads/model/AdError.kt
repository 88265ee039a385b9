package ads.model

/** Why an ad failed to load or show: the mediation's negative codes (-20007 no cached ad, ...) or a network's own. */
open class AdError(@JvmField val code: Int, @JvmField val message: String?) {
    override fun toString() = "$code:$message"
}
