package androidx.compose.ui.platform

/** The platform composition locals' default: read without a provider, each one fails. */
object h_2 {
    @JvmStatic
    fun a(name: String): Nothing = throw IllegalStateException("CompositionLocal $name not present")
}
