package model

import expression.Limits
import parser.TypeHelper

/** Defaults of the enum and boolean fields of a layout block; set by the schema that registers them. */
object ResolveStreamContinuation {
    lateinit var defaultDeleteType: DeleteType
    lateinit var defaultEnumValue: Limits
    lateinit var defaultBooleanValue: Limits
    lateinit var enumTypeHelper: TypeHelper
}
