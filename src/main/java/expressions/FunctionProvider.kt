package expressions

/** Gives the functions an expression may call. */
interface FunctionProvider
