/*
 * Saves the chosen language under the select_lan key, then applies LocaleHelper's locale to the
 * application resources and to the default locale list. Last, it runs ActivitySwitchTabBinding on
 * the IO dispatcher.
 */
package app.download.callbacks

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.util.DisplayMetrics
import com.bumptech.glide.AppPreferences as PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.LanguageModel
import locale.LocaleHelper

internal class LocaleUpdateCoroutine(
  private val context: Context,
  private val selection: LanguageModel,
) {

  suspend fun invokeSuspend() {
    PreferenceStore.putString("select_lan", selection.uploadLocal)
    val locale = LocaleHelper.locale
    val resources: Resources = context.applicationContext.resources
    val dm: DisplayMetrics = resources.displayMetrics
    val conf: Configuration = resources.configuration
    conf.locale = locale
    val localeList = LocaleList(locale)
    // The process-wide default list is changed along with the resources configuration, so code
    // that reads LocaleList.getDefault sees the same locale.
    LocaleList.setDefault(localeList)
    conf.setLocales(localeList)
    resources.updateConfiguration(conf, dm)

    withContext(Dispatchers.IO) {
      ActivitySwitchTabBinding()
    }
  }
}
