package mapping

/** Read-only collection classes mapped to their mutable counterparts, by qualified name. */
object ClassMapping {
    val mutableClasses = HashMap<Any?, Any?>()
}
