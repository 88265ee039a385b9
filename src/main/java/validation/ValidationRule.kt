package validation

/** An input validator, the variable that gets its result and the label shown while invalid. */
class ValidationRule(@JvmField val validator: ValidatorState, @JvmField val variableName: String, @JvmField val labelId: String)
