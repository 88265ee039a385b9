package drag

/** Tracks the drag state of a view being dragged: 0 idle, 1 dragging, 2 settling. */
class DragHelper {
    var dragState = 0
        private set

    fun setDragState(state: Int) {
        dragState = state
    }
}
