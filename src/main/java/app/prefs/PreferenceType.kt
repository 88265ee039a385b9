package app.prefs

/** The kind of a stored preference: its default value and the values it takes. */
interface PreferenceType {
    fun defaultValue(): Any
    fun accepts(value: Any): Boolean
}
