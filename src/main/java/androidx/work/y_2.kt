/*
 * Lets the Operation.State.FAILURE class be referred to as y_2.
 */
package androidx.work

typealias y_2 = Operation.State.FAILURE
