package solver

/** A variable of the layout constraint solver. */
class SolverVariable
