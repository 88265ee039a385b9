package core

import expressions.ExpressionResolver

/** What binding a layout block needs: the resolver of its expressions. */
interface BindingContext {
    val expressionResolver: ExpressionResolver
}
