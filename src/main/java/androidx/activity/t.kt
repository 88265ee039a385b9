/*
 * Back-invoked callback that routes by a: 0 invokes b as a function, 1 runs it as a Runnable, 2
 * calls handleBack on a MotionHelper, and any other value passes b, cast to the ad activity class,
 * to that class's static a.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity
import motion.MotionHelper

class t(val b: Any, val a: Int) :
    OnBackInvokedCallback {

    override fun onBackInvoked() {
        when(a) {
            0 -> {
                b as () -> Unit
                b.invoke()
            }
            1 -> {
                b as Runnable
                b.run()
            }
            2 -> {
                b as MotionHelper
                b.handleBack()
            }
            else -> {
                InMobiAdActivity.a(b as InMobiAdActivity)
            }
        }
    }

}
