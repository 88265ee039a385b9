package constants

import types.ConstructorHolder

/** The constructor of an integer literal's type. */
interface IntegerLiteralTypeConstructor : ConstructorHolder
