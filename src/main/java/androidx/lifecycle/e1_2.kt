package androidx.lifecycle

/** Holds the handler [w] that an event payload is passed to. */
class e1_2(@JvmField val w: Any?)
