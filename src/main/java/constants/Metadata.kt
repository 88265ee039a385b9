package constants

import names.Scope

/** A class literal argument of an annotation: the class and how deep it sits in arrays (0 for X::class). */
class Metadata(@JvmField val scope: Scope, @JvmField val arrayDepth: Int)
