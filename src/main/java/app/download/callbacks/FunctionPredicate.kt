/*
 * Adapts a Kotlin boolean function to a Java Predicate by passing each test call to it.
 */
package app.download.callbacks

import java.util.function.Predicate

class FunctionPredicate(
    private val kind: Int,
    private val tmp0: (Any?) -> Boolean
) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        return tmp0(t)
    }
}
