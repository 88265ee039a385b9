package expressions

/** Resolves the expressions of a layout; span and bookmark code pass it on to their drawers. */
interface ExpressionResolver
