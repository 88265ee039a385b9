/*
 * Lets the LifecycleOwner interface be referred to as a0_2.
 */
package androidx.lifecycle

typealias a0_2 = LifecycleOwner
