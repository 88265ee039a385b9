package deserialization

import descriptors.ValueParameterNode

/** Gives the nodes reached from a node in a graph walk. */
interface LinkHandler {
    fun getNeighbors(current: Any?): Iterable<ValueParameterNode>
}
