/*
 * Abstract base holding motion settings for one view: the constructor looks up an easing
 * interpolator and three durations from the theme of the view's context, and subclasses read them
 * through the JvmField fields, along with a backCallback that stays null until set.
 */
package app.motion

import android.animation.TimeInterpolator
import android.view.View
import app.animation.PathInterpolatorFactory
import com.google.android.material.R
import app.coroutines.p_2

abstract class MotionSpec(
    @JvmField val view: View
) {
    @JvmField
    var backCallback: androidx.activity.b_2? = null

    @JvmField
    val mediumDuration: Int
    @JvmField
    val briefDuration: Int
    @JvmField
    val easingInterpolator: TimeInterpolator
    @JvmField
    val shortDuration: Int

    init {
        val context = view.context

        // Theme motion values, each with a fallback when the theme does not define it.
        val attr = p_2.Q0(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorFactory.create(0f, 0f, 0f, 1f))
        easingInterpolator = attr
        // Fallbacks run medium 300, short 150 and brief 100, so briefDuration is the shortest.
        mediumDuration = p_2.P0(context, R.attr.motionDurationMedium2, 300)
        shortDuration = p_2.P0(context, R.attr.motionDurationShort3, 150)
        briefDuration = p_2.P0(context, R.attr.motionDurationShort2, 100)
    }
}
