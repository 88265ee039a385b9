/*
 * Acts as a one-argument function chosen by kind. Kind 0 sets a settings builder's fetch interval
 * to 3600 seconds and returns Unit. Kind 1 transforms a String URL through v_2 calls. Any other
 * kind returns the argument unchanged.
 */
package app.browser

import app.remoteconfig.RemoteConfigSettingsBuilder

class ConfigUrlLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A wrong argument type throws ClassCastException.
            val settings: RemoteConfigSettingsBuilder = p1 as RemoteConfigSettingsBuilder
            settings.fetchIntervalSeconds = 3600L
            Unit
        }
        1 -> {
            val url = p1 as String
            kotlin.text.v_2.I(
                "www.",
                kotlin.text.v_2.I(
                    "http://",
                    kotlin.text.v_2.I("https://", kotlin.text.v_2.Y(url, '/').lowercase())
                )
            )
        }
        else -> {
            p1
        }
    }
}
