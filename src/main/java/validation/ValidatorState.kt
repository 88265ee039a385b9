package validation

/** How an input is validated: type 0 a predicate [condition], else a Regex [condition]. */
class ValidatorState(@JvmField val type: Int, @JvmField val condition: Any, @JvmField val allowEmpty: Boolean)
