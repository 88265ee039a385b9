package com.google.common.collect

/** A pair of values handed on together: [n] the first, [u] the second. */
class h1_2(@JvmField val n: Any?, @JvmField val u: Any?) {
    /** A lead value [t] handed on with the pair. */
    @JvmField
    var t: Any? = null

    constructor(n: Any?) : this(n, null)

    constructor(t: Any?, n: Any?, u: Any?) : this(n, u) {
        this.t = t
    }
}
