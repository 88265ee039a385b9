package builtins

/** The built-in types of a module. */
interface BuiltIns {
    fun getStringType(): Any
    fun getArrayType(elementType: Any): Any
}
