package androidx.activity

import androidx.fragment.app.n0_2

/** Back-callback registry: b holds the callbacks in order, c the one handling a gesture in progress. */
class z_2 {
    @JvmField
    val b = ArrayDeque<Any?>()

    @JvmField
    var c: n0_2? = null

    /** Hands a back press to the callback in progress, else to the last enabled one. */
    fun b() {
        val callback = c ?: b.lastOrNull { (it as n0_2).a } as n0_2?
        c = null
        callback?.handleOnBackPressed()
    }
}
