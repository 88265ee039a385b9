/*
 * Reacts to the end of a transition in one of three ways, chosen by mode. Mode 0 removes the
 * transition from the list stored under the entry's key and detaches. Mode 1 starts the host and
 * detaches. Any other mode, including the queue constructor's 2, clears the queue and detaches
 * from the host.
 */
package app.transition

import app.collection.KeyedMap
import app.queue.PendingQueue
import java.util.ArrayList

class TransitionAction(
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val host: Any?
) : TransitionCallback() {

    constructor(group: TransitionGroup?, queue: PendingQueue?) : this(2, queue, group)

    fun onTransitionEnd(transition: BidInfo) {
        when (mode) {
            0 -> {
                ((host as KeyedMap<Any?, Any?>).getOrDefault((payload as TransitionEntry).key, null) as ArrayList<Any?>).remove(transition)
                transition.removeListener(this)
            }
            1 -> {
                (host as BidInfo).start()
                transition.removeListener(this)
            }
            else -> {
                (payload as PendingQueue).items.clear()
                (host as BidInfo).removeListener(this)
            }
        }
    }
}
