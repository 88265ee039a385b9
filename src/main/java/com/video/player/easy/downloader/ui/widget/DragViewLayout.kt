/*
 * Lets a child view be dragged by changing its translation, while other touches reach the children
 * as usual. onInterceptTouchEvent watches each gesture from ACTION_DOWN. It starts tracking only
 * when the finger lands inside the touch view, and records the raw screen point and the drag
 * view's current translation. It takes over the gesture once the finger has moved farther than the
 * touch slop. onTouchEvent then moves the drag view by the finger's offset from the down point
 * until the finger lifts or the gesture is cancelled.
 */
package com.video.player.easy.downloader.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.video.player.easy.downloader.R
import popup.DragViewLayoutLazy

/**
 * A frame whose child [dragViewId] can be dragged by a finger that goes down on [touchViewId]
 * (the drag view itself when no touch view is given).
 */
class DragViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var dragViewId: Int = View.NO_ID
    var touchViewId: Int = View.NO_ID

    private val viewConfiguration by lazy { DragViewLayoutLazy(this, 0)() as ViewConfiguration }
    private val touchSlop by lazy { DragViewLayoutLazy(this, 1)() as Int }
    private val dragView by lazy { DragViewLayoutLazy(this, 2)() as View? }
    private val touchView by lazy { (DragViewLayoutLazy(this, 3)() as View?) ?: dragView }

    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var tracking = false
    private var dragging = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragViewLayout)
        dragViewId = a.getResourceId(R.styleable.DragViewLayout_dragViewId, View.NO_ID)
        touchViewId = a.getResourceId(R.styleable.DragViewLayout_touchViewId, View.NO_ID)
        a.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val view = touchView
                // Tracking is false when there is no touch view or the touch misses it, so the
                // gesture is never intercepted and stays with the children.
                tracking = view != null && isInside(view, ev)
                dragging = false
                downX = ev.rawX
                downY = ev.rawY
                startX = dragView?.translationX ?: 0f
                startY = dragView?.translationY ?: 0f
            }
            MotionEvent.ACTION_MOVE -> if (tracking && !dragging) {
                // Uses straight-line distance from the down point. With a slop of 16 px, a move of
                // 10 px right and 13 px down is about 16.4 px, which starts a drag.
                dragging = Math.hypot((ev.rawX - downX).toDouble(), (ev.rawY - downY).toDouble()) > touchSlop
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch that reaches this view without tracking falls to the frame's default handling.
        if (!tracking) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen-based, so the offset stays correct while the view
                // moves under the finger.
                dragView?.translationX = startX + event.rawX - downX
                dragView?.translationY = startY + event.rawY - downY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                dragging = false
            }
        }
        return true
    }

    private fun isInside(view: View, ev: MotionEvent): Boolean {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return ev.rawX >= loc[0] && ev.rawX < loc[0] + view.width &&
            ev.rawY >= loc[1] && ev.rawY < loc[1] + view.height
    }

    companion object {
        /** The distance a finger moves before the gesture counts as a drag. */
        @JvmStatic
        fun touchSlopThreshold(layout: DragViewLayout): Int = layout.viewConfiguration.scaledTouchSlop
    }
}
