/*
 * Watches an activity's lifecycle; on destroy it dismisses the shared guide view, clears it and
 * unregisters itself.
 */
package t0

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import j7.k_2
import kotlin.jvm.internal.Ref

/** Closes the guide on screen (zd.DensityUtils.guideView) when [activity] is destroyed. */
class GuideLifecycleObserver(
    @Suppress("unused") private val kind: Int,
    private val activity: Activity,
    private val observerRef: Ref.ObjectRef<Any?>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (zd.DensityUtils.guideView as? k_2)?.dismiss()
        // The shared field is cleared even when it held no k_2, so the next guide starts from
        // null.
        zd.DensityUtils.guideView = null
        owner.lifecycle.removeObserver(this)
        observerRef.element = null
    }
}
