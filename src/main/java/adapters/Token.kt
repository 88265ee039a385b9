package adapters

/** Computes the value cached for a class. */
fun interface Token {
    fun compute(cls: Class<*>): Any?
}
