/*
 * Checks that the search URL follows the engine key stored under KEY_CURRENT_SEARCH_ENGINE and
 * that UrlUtils.isWebUrl tells typed addresses from search words. The @Before step gives d_2.b the
 * Robolectric application's "my_preferences" store before PrefsStore is used.
 */
package app.browser

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchEnginesTest : apptest.AppProcess() {
    @Before
    fun prefs() {
        val app = RuntimeEnvironment.getApplication()
        d_2.b = app.getSharedPreferences("my_preferences", 0)
        // Both tests read and write through PrefsStore with this flag set.
        PrefsStore.useFallbackPrefs = true
    }

    @Test
    fun searchUrlFollowsTheChosenEngineAndFallsBackToGoogle() {
        // No engine is stored yet, so the Google URL is built.
        assertEquals("https://www.google.com/search?q=cats", SearchEngines.buildSearchUrl("cats"))
        // The value comes first and the key second.
        PrefsStore.putString("BING", "KEY_CURRENT_SEARCH_ENGINE")
        assertEquals("https://www.bing.com/search?q=cats", SearchEngines.buildSearchUrl("cats"))
        // ASK is stored, but currentEngine still reports GOOGLE, so a stored key it does not take
        // falls back to the default.
        PrefsStore.putString("ASK", "KEY_CURRENT_SEARCH_ENGINE")
        assertEquals("GOOGLE", SearchEngines.currentEngine().key)
    }

    @Test
    fun typedTextIsAUrlOrASearchTerm() {
        // A bare host with a path and bracket characters counts as a URL even without a scheme.
        assertTrue(UrlUtils.isWebUrl("example.com/a[1]"))
        // Leading and trailing spaces around a full URL do not stop it matching.
        assertTrue(UrlUtils.isWebUrl(" https://m.example.org/watch?v=1 "))
        // Words separated by spaces, and a single word with no dot, are treated as search terms.
        assertFalse(UrlUtils.isWebUrl("funny cat videos"))
        assertFalse(UrlUtils.isWebUrl("cats"))
    }
}
