/*
 * Lets the FragmentActivity class be referred to as d0_2.
 */
package androidx.fragment.app

typealias d0_2 = FragmentActivity
