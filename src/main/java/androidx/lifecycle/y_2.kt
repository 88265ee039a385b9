/*
 * Lets the LifecycleObserver interface be referred to as y_2.
 */
package androidx.lifecycle

typealias y_2 = LifecycleObserver
