package expressions

/** A field value of a layout block, evaluated by an ExpressionResolver. */
interface Limits {
    fun requireValue(resolver: ExpressionResolver): Any
}
