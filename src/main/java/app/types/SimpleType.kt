package app.types

/** A type that is not flexible: a class with its arguments and nullability. */
interface SimpleType : KotlinType
