package items

/** An element of a node list, as CombinedIterator mode 1 returns it. */
interface ItemNode
