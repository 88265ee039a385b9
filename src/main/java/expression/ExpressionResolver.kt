package expression

/** Works out the expressions of a layout. */
interface ExpressionResolver

/** A layout value worked out against a resolver. */
fun interface ExpressionValue<T> {
    fun evaluate(resolver: ExpressionResolver): T
}

/** A list of values worked out against a resolver. */
fun interface ExpressionList {
    fun evaluate(resolver: ExpressionResolver): List<Any?>
}
