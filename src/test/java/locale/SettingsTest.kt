package locale

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Settings (F): the language rules that LocaleHelper applies on each start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest : apptest.AppProcess() {
    @Test
    fun languageFollowsTheDeviceFirstThenTheStoredChoice() {
        val app = RuntimeEnvironment.getApplication()
        // The settings file BaseApplication.attachBaseContext opens, fresh for this test.
        com.bumptech.glide.d_2.b = app.getSharedPreferences("my_preferences", 0)
        LocaleHelper.defaultLocale = Locale("es")
        assertEquals(Locale("es"), LocaleHelper.getLocale())
        assertEquals("es", AppPreferences.preferences.getString("select_lan", null))

        // The language dialog stores the upload code; "pt" means Brazilian Portuguese.
        AppPreferences.putString("select_lan", "pt")
        assertEquals(Locale("pt", "BR"), LocaleHelper.getLocale())
        val localized = LocaleHelper.createLocalizedContext(app)!!
        assertEquals(Locale("pt", "BR"), localized.resources.configuration.locales[0])

        AppPreferences.putString("select_lan", "xx")
        assertEquals(Locale.ENGLISH, LocaleHelper.getLocale())
    }
}
