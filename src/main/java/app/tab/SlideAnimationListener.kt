/*
 * Moves the tab indicator horizontally to each animated value. Both kinds run the same code.
 * Updates stop once the activity is finishing or destroyed. A non-Float animated value throws at
 * the cast.
 */
package app.tab

import android.animation.ValueAnimator
import app.ui.binding.ActivitySwitchTabBinding as TabBinding

class SlideAnimationListener(
    private val activity: SwitchTabActivity2,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                if (activity.isFinishing || activity.isDestroyed) return
                val binding = activity.binding as TabBinding
                val value = animation.animatedValue as Float
                binding.indicator.x = value
            }
            else -> {
                if (activity.isFinishing || activity.isDestroyed) return
                val binding = activity.binding as TabBinding
                val value = animation.animatedValue as Float
                binding.indicator.x = value
            }
        }
    }
}
