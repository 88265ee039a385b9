package ads.listener

import model.AdResult

/** Hears how a unit's load round ended. */
interface AdEventCallback {
    fun onResult(result: AdResult)
}
