package com.airbnb.lottie

import androidx.appcompat.widget.a4_2
import crashlytics.rollout.RolloutStateStore

/**
 * Work handed to a background worker; [kind] 3 (the only one posted) writes [b], the rollout
 * assignments, for the session of [a], a user-metadata a4_2, into its store.
 */
class f_2(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        val metadata = a as a4_2
        (metadata.a as RolloutStateStore).writeRolloutState(metadata.c as String, b as List<*>)
    }
}
