/*
 * Back-event callback on u: for n 0 it stores in u.c the last element of u.b whose a is true,
 * while any other n only performs the search.
 */
package androidx.activity

import androidx.fragment.app.n0_2

class r_2(val u: z_2, val n: Int) :
    (b_2) -> Unit {

    override fun invoke(backEvent: b_2) {
        a(backEvent)
    }

    fun a(backEvent: b_2) {
        when (n) {
            0 -> {
                u.c = u.b.lastOrNull { (it as n0_2).a } as n0_2?
            }
            else -> {
                u.b.lastOrNull { (it as n0_2).a }
            }
        }
    }
}
