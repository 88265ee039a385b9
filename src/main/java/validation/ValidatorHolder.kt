package validation

/** The binder's name for an input's validation rule. */
typealias ValidatorHolder = ValidationRule
