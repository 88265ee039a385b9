package binding

/** Writes a new value into the variable that a view is bound to. */
interface ValueSetter : (Any?) -> Unit
