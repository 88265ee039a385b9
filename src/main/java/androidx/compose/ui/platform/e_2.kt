package androidx.compose.ui.platform

/** The default of a composition local that must be provided: reading it unprovided fails. */
object e_2 {
    @JvmStatic
    fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
