package androidx.lifecycle

/** The name the lifecycle callback uses for a Lifecycle. */
typealias r_2 = Lifecycle
