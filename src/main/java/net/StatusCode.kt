package net

import ads.listener.AdEventCallback
import result.AdResult

/** A unit callback identified by [code] (which format's ready flag a success sets); the result itself goes to [onResult]. */
open class StatusCode(@JvmField val code: Int) : AdEventCallback {
    @JvmField var lastResult: AdResult? = null

    override fun onResult(result: AdResult) {
        lastResult = result
    }
}
