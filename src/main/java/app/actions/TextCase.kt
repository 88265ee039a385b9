package app.actions

import java.util.Locale

/** The older stdlib name, an error since Kotlin 2.1; this package's callers keep it. */
internal fun String.toUpperCase(locale: Locale): String = uppercase(locale)
