package divs

/** A node of a layout tree. */
interface DivNode

/** A node that holds other nodes. */
interface CompositeDivNode : DivNode

enum class TransitionTrigger { DATA_CHANGE, STATE_CHANGE, VISIBILITY_CHANGE }

/** A state of a state node, with the node it shows (null for none). */
class StateEntry(val stateId: String, val div: DivNode?)

/** A tab, with the node it shows. */
class TabEntry(val title: String, val div: DivNode)
