package androidx.compose.ui.platform

/** The Android composition locals' default: read without a provider, each one fails. */
object e_2 {
    @JvmStatic
    fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
