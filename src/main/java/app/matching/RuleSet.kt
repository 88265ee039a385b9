package app.matching

/** An ordered list of matching rules. */
interface RuleSet {
    fun rules(): List<Any>
}

class RegexRule(val regex: Regex)
