package widgets

import android.view.MotionEvent
import android.view.View
import paths.PathHolder

interface GridLayoutView {
    fun setColumnCount(count: Int)
}

/** A list that lets a listener take its touch events. */
interface ItemSource {
    fun setOnInterceptTouchEventListener(listener: ((View, MotionEvent) -> Boolean)?)
}

/** A view that keeps the state at [path]. */
interface StatefulView {
    val path: PathHolder?
}
