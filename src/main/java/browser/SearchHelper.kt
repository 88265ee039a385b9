package browser

import android.content.Context
import android.view.View
import app.browser.SearchEngines
import keyboard.KeyboardUtils
import kotlinx.coroutines.delay

object SearchHelper {
    class ImageOptions(val url: Int)

    /** The logo of the chosen search engine, a drawable id Glide loads. */
    fun imageOptions(): ImageOptions = ImageOptions(SearchEngines.currentEngine().icon)
}

/** Shows the keyboard for the focused input once its window has settled. */
suspend fun showKeyboardTask(context: Context, view: View) {
    delay(100)
    if (context is android.app.Activity) KeyboardUtils.showKeyboard(context, view)
}
