package views

import android.view.View

/** A view that only wraps another; the wrapped one takes focus and clicks in its place. */
interface WrapperView {
    val child: View?
}
