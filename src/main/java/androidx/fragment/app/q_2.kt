/*
 * Lets the DialogFragment class be referred to as q_2.
 */
package androidx.fragment.app

typealias q_2 = DialogFragment
