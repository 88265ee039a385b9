/*
 * Names the standard java.util.concurrent.Executor o_2 inside the androidx.activity package.
 */
package androidx.activity

typealias o_2 = java.util.concurrent.Executor
