package mapping

import nodes.StateNode
import nodes.StateOption

/** Maps the entries of a layout list to the nodes they hold. */
object ItemMappers {
    val childMapper: (Any?) -> StateNode? = { it as? StateNode }
    val optionMapper: (Any?) -> StateNode? = { (it as? StateOption)?.div }
    val itemMapper: (Any?) -> StateNode? = { it as? StateNode }
}
