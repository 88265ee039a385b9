/*
 * Lets the WorkInfo.State enum be referred to as h0_2.
 */
package androidx.work

typealias h0_2 = WorkInfo.State
