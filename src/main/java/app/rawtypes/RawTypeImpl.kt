package app.rawtypes

import app.typefactory.FlexibleType
import app.types.SimpleType

/** A Java generic type used without arguments. */
class RawTypeImpl(lowerBound: SimpleType, upperBound: SimpleType) : FlexibleType(lowerBound, upperBound)
