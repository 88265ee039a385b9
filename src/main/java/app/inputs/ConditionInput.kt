package app.inputs

/** What a condition is worked out on. */
interface ConditionInput
