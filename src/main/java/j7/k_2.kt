package j7

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import ff.GuideTapListener

/**
 * A guide over the whole activity: the backdrop dims the screen, the target view stays tappable
 * through a hole-free frame around it, and the title and description show next to it. A tap on
 * the target reports [GuideTapListener.onTargetClick]; a tap elsewhere cancels when [l_2.o] is set.
 */
class k_2(activity: Activity, val target: l_2, val listener: GuideTapListener) : FrameLayout(activity) {
    private val host = activity.window.decorView as ViewGroup

    init {
        val res = activity.resources
        setBackgroundColor(ColorUtils.setAlphaComponent(res.getColor(target.g, null), (target.c * 255).toInt()))
        isClickable = true
        val loc = IntArray(2).also { target.view.getLocationInWindow(it) }
        val frame = View(activity).apply {
            setBackgroundColor(res.getColor(target.i, null))
            alpha = 0.35f
            setOnClickListener { listener.onTargetClick(this@k_2) }
        }
        addView(frame, LayoutParams(target.view.width.coerceAtLeast(1), target.view.height.coerceAtLeast(1)).apply {
            leftMargin = loc[0]; topMargin = loc[1]
        })
        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * res.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(TextView(activity).apply { text = target.title; textSize = target.l.toFloat(); setTextColor(res.getColor(target.h, null)) })
            target.description?.let { d -> addView(TextView(activity).apply { text = d; textSize = target.m.toFloat(); setTextColor(res.getColor(target.j, null)) }) }
        }
        val above = loc[1] > res.displayMetrics.heightPixels / 2
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, if (above) Gravity.BOTTOM else Gravity.TOP).apply {
            if (above) bottomMargin = res.displayMetrics.heightPixels - loc[1] else topMargin = loc[1] + target.view.height
        })
        setOnClickListener { if (target.o) listener.onTargetCancel(this) }
    }

    fun dismiss() {
        host.removeView(this)
    }

    companion object {
        /** Shows [target]'s guide over [activity]. */
        @JvmStatic
        fun f(activity: Activity, target: l_2, listener: GuideTapListener): k_2 =
            k_2(activity, target, listener).also {
                it.host.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
    }
}
