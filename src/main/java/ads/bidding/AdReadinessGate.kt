/*
 * Starts a load on the main dispatcher only when the config is both enabled and ready, and returns
 * true without waiting for it.
 */
package ads.bidding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdReadinessGate(val config: AdConfig) {

    fun launchIfReady(): Boolean {
        if (config.enabled && config.ready) {
            GlobalScope.launch(Dispatchers.Main) {
                Transform(config)
            }
            return true
        }
        return false
    }
}
