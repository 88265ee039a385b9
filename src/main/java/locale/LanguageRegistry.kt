/*
 * Holds a fixed table of selectable app languages in display order.
 */
package locale

/** The languages the app offers, keyed by the tag stored under "select_lan"; the order is the list's order. */
object LanguageRegistry {
    /**
     * A LinkedHashMap keeps insertion order, so English comes first when the map is iterated. A
     * lookup with an unknown key returns null. In every entry but "pt_br" the first argument
     * repeats the key; that one passes "pt". Only "pt_br" and "zh_tw" pass a fourth argument.
     */
    val languages: LinkedHashMap<String, LanguageModel> = linkedMapOf(
        "en" to LanguageModel("en", "English", "en"),
        "ar" to LanguageModel("ar", "العربية", "ar"),
        "de" to LanguageModel("de", "Deutsch", "de"),
        "es" to LanguageModel("es", "Español", "es"),
        "fr" to LanguageModel("fr", "Français", "fr"),
        "hi" to LanguageModel("hi", "हिन्दी", "hi"),
        "in" to LanguageModel("in", "Bahasa Indonesia", "in"),
        "it" to LanguageModel("it", "Italiano", "it"),
        "ja" to LanguageModel("ja", "日本語", "ja"),
        "ko" to LanguageModel("ko", "한국어", "ko"),
        "pt_br" to LanguageModel("pt", "Português (Brasil)", "pt", "BR"),
        "ru" to LanguageModel("ru", "Русский", "ru"),
        "th" to LanguageModel("th", "ไทย", "th"),
        "tr" to LanguageModel("tr", "Türkçe", "tr"),
        "vi" to LanguageModel("vi", "Tiếng Việt", "vi"),
        "zh_tw" to LanguageModel("zh_tw", "繁體中文", "zh", "TW")
    )
}
