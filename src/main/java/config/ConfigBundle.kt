package config

import model.AdUnitConfig

/** The ad units built from one ad config response ([version] of the config format). */
class ConfigBundle(@JvmField val version: Int) {
    @JvmField var adUnits: List<AdUnitConfig>? = null
}
