package app.transition

/** Listens for the end of a transition. */
open class TransitionCallback

/** A running transition that can be started and told to drop a listener. */
interface BidInfo {
    fun start()

    fun removeListener(listener: TransitionCallback)
}

/** A transition registered under [key]. */
class TransitionEntry(@JvmField val key: Any?)

/** Transitions that run together. */
class TransitionGroup
