package app.qualifiers

/** The nullability qualifiers that apply by default in a scope. */
interface DefaultQualifiers
