/*
 * Holds an executor, a report callback and a queue of pending functions. a() sets d to true, then
 * runs and clears every queued function while holding lock c.
 */
package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

class q_2(
    executor: o_2,
    reportFullyDrawn: e_2,
) {
    val a: Executor = executor
    val b: () -> Any? = reportFullyDrawn
    val c = Any()
    val e = ArrayList<() -> Unit>()

    var d = false

    fun a() {
        synchronized(c) {
            d = true
            for (function in e) {
                function()
            }
            e.clear()
        }
    }
}
