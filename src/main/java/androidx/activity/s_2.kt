/*
 * No-argument callback on u: n 1 searches u.b and then sets u.c to null, while every other n calls
 * u.b().
 */
package androidx.activity

import androidx.fragment.app.n0_2

class s_2(val u: z_2, val n: Int) :
    () -> Unit {

    override fun invoke() {
        invoke_2()
    }

    fun invoke_2() {
        when (n) {
            0 -> {
                u.b()
            }
            1 -> {
                u.b.lastOrNull { (it as n0_2).a }
                u.c = null
            }
            else -> {
                u.b()
            }
        }
    }
}
