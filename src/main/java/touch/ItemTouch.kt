package touch

/** An adapter whose rows the speed dial's ItemTouchHelper may move. */
interface ItemTouchCallback

/** A row that lifts while dragged (ReorderSwipeCallback raises and resets its translationZ). */
interface ItemTouchViewHolder
