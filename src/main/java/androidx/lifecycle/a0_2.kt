package androidx.lifecycle

/** The name the view-tree lookups use for a lifecycle owner. */
typealias a0_2 = LifecycleOwner
