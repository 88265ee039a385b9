/*
 * Lets the ViewModelStoreOwner interface be referred to as m1_2.
 */
package androidx.lifecycle

typealias m1_2 = ViewModelStoreOwner
