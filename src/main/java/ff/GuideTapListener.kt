package ff

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import j7.k_2
import kotlin.jvm.internal.Ref

/**
 * Answers the download guide: a tap on the target closes it and runs [onTarget]; a cancel only
 * closes it. Either way the guide's lifecycle observer in [observerRef] is removed.
 */
class GuideTapListener(
    private val onTarget: () -> Unit,
    private val activity: Activity,
    private val observerRef: Ref.ObjectRef<Any?>
) {
    fun onTargetClick(view: k_2) {
        close(view)
        onTarget()
    }

    fun onTargetCancel(view: k_2) = close(view)

    private fun close(view: k_2) {
        view.dismiss()
        zd.DensityUtils.guideView = null
        (observerRef.element as? LifecycleObserver)?.let { (activity as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
    }
}
