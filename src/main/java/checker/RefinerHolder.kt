package checker

/** Refines types for a module. */
interface RefinerHolder

/** The refiner that leaves every type as it is. */
object DefaultRefiner : RefinerHolder
