/*
 * Works out the app's locale from stored preferences and applies it to a context, choosing a
 * starting language on the first run. getLocale does that one-time choice, then looks up the
 * stored tag in LanguageRegistry. createLocalizedContext calls getLocale and also changes the
 * process default locale.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import com.bumptech.glide.AppPreferences
import java.util.Locale

object LocaleHelper {
    var defaultLocale: Locale = Locale.ENGLISH

    fun getSelectedLanguageTag(): String {
        var lang = AppPreferences.preferences.getString("select_lan", "en") ?: "en"
        // A stored "pt" is rewritten so that the registry lookup in getLocale uses "pt_br".
        if(lang=="pt") lang="pt_br"
        return lang
    }

     fun getLocale(): Locale {
        // First launch: store the language that matches the default locale
        if (AppPreferences.preferences.getBoolean("to_set", true)) {
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean("to_set", false)
            editor.apply()
            editor.commit()
            // Takes the first registry key whose Android or upload code equals the default
            // language, else "en".
            val currentEnglishCode = LanguageRegistry.languages.entries.find { (_, data) ->
                defaultLocale.language == data.androidLocal ||
                        defaultLocale.language == data.uploadLocal
            }?.key ?: "en"

            AppPreferences.putString("select_lan", currentEnglishCode)
        }
        return LanguageRegistry.languages[getSelectedLanguageTag()]?.let {
            // For example, androidLocal "pt" with country "BR" gives Locale("pt","BR"). An unknown
            // tag gives English.
            when {
                it.androidLocal.isNotEmpty() && it.country.isNotEmpty() -> Locale(it.androidLocal, it.country)
                it.androidLocal.isNotEmpty() -> Locale(it.androidLocal)
                else -> Locale(it.uploadLocal)
            }
        } ?: Locale.ENGLISH
    }


    fun createLocalizedContext(context: Context?): Context? {
        if(context==null) return null
        val locale = getLocale()
        Locale.setDefault(locale)

        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        val newContext = context.createConfigurationContext(config)
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
        return newContext!!
    }
}
