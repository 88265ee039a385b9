/*
 * Describes one language; the Android locale and country default to empty.
 */
package locale

data class LanguageModel(
    val uploadLocal: String,
    val displayName: String,
    val androidLocal: String = "",
    val country: String = ""
)
