package com.google.firebase.messaging

/**
 * A holder of kind [kind] (5: client metrics). As a message actor it keeps [n] its scope, [u] the
 * message handler, [v] the message queue and [w] the count of messages not yet handled.
 */
class p_2(@JvmField val kind: Int) {
    @JvmField var n: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
}
