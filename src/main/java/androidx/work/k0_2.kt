/*
 * Lets the WorkRequest class be referred to as k0_2.
 */
package androidx.work

typealias k0_2 = WorkRequest
