package app.config

import ads.listener.AdEventCallback
import android.content.Context

/** The app's ad units and their formats (controller types), and the mediation SDK when one needs starting first. */
object AdRegistry {
    /** An SDK that must be initialized before its units load. */
    interface Sdk {
        fun initialize(context: Context?, callback: AdEventCallback)
    }

    class Unit(@JvmField val id: String, @JvmField val adType: Int)

    private val units = HashMap<String, Unit>()

    @JvmField var sdk: Sdk? = null

    @JvmStatic fun register(id: String, adType: Int) { units[id] = Unit(id, adType) }

    @JvmStatic fun find(id: String): Unit? = units[id]
}
