package variables

/** Gives the value of a named layout variable. */
interface VariableProvider
