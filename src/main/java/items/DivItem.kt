package items

import divs.TransitionTrigger

/** A node's own settings; [transitionTriggers] is null when it lists none. */
interface DivValue {
    fun transitionTriggers(): List<TransitionTrigger>?
}

interface DivContent {
    fun value(): DivValue
}

/** An item of a layout list. */
class DivItem(val div: DivContent)
