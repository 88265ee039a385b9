package function

/** Maps one value to another. */
fun interface MapFunction {
    fun apply(value: Any?): Any?
}
