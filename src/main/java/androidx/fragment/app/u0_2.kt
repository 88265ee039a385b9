/*
 * Lets the FragmentManager class be referred to as u0_2.
 */
package androidx.fragment.app

typealias u0_2 = FragmentManager
