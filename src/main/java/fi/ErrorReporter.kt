/*
 * A single-method interface, so a lambda can report any Throwable.
 */
package fi

fun interface ErrorReporter {
    fun report(e: Throwable)
}
