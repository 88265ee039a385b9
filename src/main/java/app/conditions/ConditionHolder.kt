package app.conditions

import app.inputs.ConditionInput

/** A condition worked out on an input. */
fun interface Condition {
    fun evaluate(input: ConditionInput): Any?
}

interface ConditionHolder {
    val condition: Condition
}
