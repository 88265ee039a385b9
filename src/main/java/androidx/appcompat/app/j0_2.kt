/*
 * Lets the AppCompatDialog class be referred to as j0_2.
 */
package androidx.appcompat.app

typealias j0_2 = AppCompatDialog
