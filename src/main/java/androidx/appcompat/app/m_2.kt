/*
 * Lets the AppCompatActivity class be referred to as m_2.
 */
package androidx.appcompat.app

typealias m_2 = AppCompatActivity
