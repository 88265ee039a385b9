/*
 * Routes ad requests and results for one ad type through a single store, whose kind is fixed by
 * the constructor used. A registry controller keeps a map from placement id to ad unit, which
 * requestAd fills on demand through createAd. A show controller instead holds a session, and asks
 * the session's owner registry about readiness and reset. Each method casts the store to the kind
 * it expects, so the map methods work only on registries and the session methods only on show
 * controllers. Calling one on the wrong kind throws ClassCastException.
 */
package app.ads

import java.util.HashMap
import ads.bidding.AdConfig as AdUnit
import ads.bidding.BaseAdAdapter as AdSession
import ads.bidding.AdConfig
import ads.bidding.AdTypeAdapter
import ads.listener.AdEventCallback
import ads.model.AdInfoMeta
import app.ads2.AdManager
import app.config.AdRegistry
import app.status.StatusCode

abstract class AdController private constructor(
    @JvmField val adType: Int,
    @JvmField val store: Any
) {
    /**
     * Registry form: starts with an empty placement map.
     */
    constructor(type: Int) : this(type, HashMap<String, AdConfig>())

    /**
     * Show form: the session itself becomes the store; subclasses reach this constructor because
     * the primary one is private.
     */
    constructor(type: Int, session: AdSession) : this(type, session as Any)

    fun requestAd(placementId: String, force: Boolean, listener: AdEventCallback?) {
        val map = store as HashMap<String, AdUnit?>
        var unit = map[placementId]
        // A null value reads the same as a missing key, so a placement left null repeats the
        // registry lookup on every request.
        if (unit == null) {
            val config = AdRegistry.find(placementId)
            // A unit is created only when the registry knows the placement and its type equals
            // adType; for example, a config of type 5 on a controller of type 1 yields null.
            unit = if (config != null && config.adType == adType) {
                createAd(placementId)
            } else null
            map[placementId] = unit
        }
        unit?.let { (it as AdConfig).apply { forceLoad = force; eventCallback = listener }.load(false) }
    }

    /** A registry creates its units here; a show controller creates none. */
    open fun createAd(id: String): AdTypeAdapter? = null

    /** The placement store of a show controller. */
    val adapter: Any get() = store

    /** The units created so far, by placement id (registries keep their units in [store]). */
    @Suppress("UNCHECKED_CAST")
    val units: HashMap<String, AdUnit?> get() = store as HashMap<String, AdUnit?>

    fun isUnitReady(id: String): Boolean = (units[id] as AdConfig?)?.ready == true

    fun resetUnit(id: String) { (units[id] as AdConfig?)?.apply { forceLoad = false; stop() } }

    fun isAdReady(): Boolean {
        val s = store as AdSession
        val unit = (s.owner.units as HashMap<*, *>)[s.placementId] as AdUnit?
        return if (unit != null) (unit as AdConfig).ready else false
    }

    fun getAdInfo(): AdInfoMeta? {
        val s = store as AdSession
        val entry = s.records.find(s.placementId)
        return entry?.eventData
    }

    fun notifyResult(isLoad: Boolean, status: StatusCode) {
        if (AdRegistry.sdk == null) {
            when (status.code) {
                0, 2 -> {}
                1 -> {
                    AdManager.completed = true
                    AdManager.update()
                    if (AdManager.state == 0 && "YOUR_PUBLISHER_ID" == null) {
                        AdManager.state = 1
                        AdManager.setActive(true)
                    }
                }
                else -> { AdManager.errored = true; AdManager.update() }
            }
            return
        }
        val context = AdManager.appContext()
        val sdk = AdRegistry.sdk
        if (sdk != null) {
            sdk.initialize(context, AdEventCallbackImpl(this, isLoad, status))
            (store as AdSession).onResult(isLoad, status)
        }
    }

    fun notifyFailure(err: String) {
        (store as AdSession).reportError(err)
    }

    fun resetState() {
        val s = store as AdSession
        val unit = (s.owner.units as HashMap<*, *>)[s.placementId] as AdUnit?
        unit?.let { val c = it as AdConfig; c.forceLoad = false; c.stop() }
    }
}
