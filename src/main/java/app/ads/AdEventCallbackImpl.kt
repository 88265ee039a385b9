package app.ads

import ads.listener.AdEventCallback
import app.status.StatusCode
import model.AdResult

/** Hears the SDK's start for [controller]'s load ([isLoad]) or show, and hands the result to [status]. */
class AdEventCallbackImpl(val controller: AdController, val isLoad: Boolean, val status: StatusCode) : AdEventCallback {
    override fun onResult(result: AdResult) = status.onResult(result)
}
