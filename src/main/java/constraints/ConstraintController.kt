package constraints

/** Watches one kind of work constraint (network, battery, storage...). */
interface ConstraintController
